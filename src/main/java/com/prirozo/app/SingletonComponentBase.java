/*
 * Abstract Hilt singleton component that joins several pieces into one application-wide component.
 * These are the app entry point, the reminder receiver and widget entry points, Hilt's fragment
 * context fix flag, and builders for activity-retained and service components. It declares no
 * members of its own.
 */
package com.prirozo.app;

import com.prirozo.app.ui.widget.WidgetEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.notifications.injection.ReminderReceiverEntryPoint;

public abstract class SingletonComponentBase implements AppEntryPoint, ReminderReceiverEntryPoint, WidgetEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
