/*
 * Injects ReminderTimeChangeReceiver through the application component the first time a broadcast
 * arrives. Double-checked locking ensures concurrent deliveries inject only once.
 */
package app.notifications.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirozo.app.ApplicationComponentImpl;
import com.prirozo.app.notifications.ReminderTimeChangeReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base class that injects ReminderTimeChangeReceiver on its first broadcast.
public abstract class ReminderTimeChangeReceiverBase extends BroadcastReceiver {
   /**
    * Volatile, so the unlocked first check sees a true value written under the lock by another
    * thread.
    */
   public volatile boolean injected;
   public final Object lock;

   public ReminderTimeChangeReceiverBase() {
      this.injected = false;
      this.lock = new Object();
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (!this.injected) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (!this.injected) {
               ReminderReceiverEntryPoint entryPoint = (ReminderReceiverEntryPoint)BroadcastReceiverComponentManager.generatedComponent(context);
               ReminderTimeChangeReceiver receiver = UnsafeCasts.<ReminderTimeChangeReceiver>unsafeCast(this);
               ((ApplicationComponentImpl) entryPoint).injectReminderTimeChangeReceiver(receiver);
               // Set only after injection returns, so if injection throws, the flag stays false
               // and the next broadcast tries again.
               this.injected = true;
            }
         }
      }

   }
}
