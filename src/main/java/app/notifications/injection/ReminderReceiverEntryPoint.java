/*
 * Empty marker installed in the singleton component; ReminderTimeChangeReceiverBase casts the
 * receiver's generated component to it before injecting.
 */
package app.notifications.injection;

import com.prirozo.app.notifications.ReminderTimeChangeReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
        topLevelClass = ReminderTimeChangeReceiver.class
)
@GeneratedEntryPoint
public interface ReminderReceiverEntryPoint {
}
