/*
 * Handles the on/off switch for one of five reminder kinds, chosen by variant. Turning a reminder
 * on calls SettingsComponentsKt.requestNotificationPermission with the context, the permission
 * launcher, both dialog states and an action that enables that reminder. Turning it off calls the
 * view model directly, with no permission step. Variants 1 to 3 and the default build
 * ReminderToggleAction with codes 3, 2, 5 and 4, and that class maps each code to the matching
 * enabling call.
 */
package app.ui.settings;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.prirozo.app.ActionLambda;
import com.prirozo.app.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ReminderSwitchHandler implements Function1 {
    /**
     * Picks the reminder: 0 uses ActionLambda, 1 is the symptom reminder, 2 the challenge
     * reminder, 3 the renewal reminder, and any other value the daily-record reminder.
     */
    public final int variant;
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState showPermissionDialog;
    public final MutableState showSettingsDialog;
    public final SettingsViewModel vm;

    public ReminderSwitchHandler(SettingsViewModel settingsViewModel, Context context, ManagedActivityResultLauncher launcherCallback, MutableState showPermissionDialog, MutableState showSettingsDialog, int variant) {
        this.variant = variant;
        this.vm = settingsViewModel;
        this.context = context;
        this.permissionLauncher = launcherCallback;
        this.showPermissionDialog = showPermissionDialog;
        this.showSettingsDialog = showSettingsDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean enabled = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0: {
                // The action is built before the branch so the same object serves both paths: it
                // is handed to the permission request when enabling and run directly when
                // disabling. Its boolean carries the switch value.
                ActionLambda actionLambda = new ActionLambda(this.vm, enabled, 3);
                if (enabled) {
                    SettingsComponentsKt.requestNotificationPermission(this.context, this.permissionLauncher, this.showPermissionDialog, this.showSettingsDialog, actionLambda);
                } else {
                    actionLambda.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsViewModel settingsViewModel = this.vm;
                if (enabled) {
                    SettingsComponentsKt.requestNotificationPermission(this.context, this.permissionLauncher, this.showPermissionDialog, this.showSettingsDialog, new ReminderToggleAction(settingsViewModel, 3));
                } else {
                    // Switching off needs no permission, so the reminder is cleared at once.
                    settingsViewModel.setSymptomReminder(false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SettingsViewModel settingsViewModel = this.vm;
                if (enabled) {
                    SettingsComponentsKt.requestNotificationPermission(this.context, this.permissionLauncher, this.showPermissionDialog, this.showSettingsDialog, new ReminderToggleAction(settingsViewModel, 2));
                } else {
                    settingsViewModel.setChallengeReminder(false);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SettingsViewModel settingsViewModel = this.vm;
                if (enabled) {
                    // Code 5 is not a numbered case in ReminderToggleAction, so it reaches the
                    // default branch, setRenewalReminderEnabled(true). For example, switching
                    // variant 3 on ends there.
                    SettingsComponentsKt.requestNotificationPermission(this.context, this.permissionLauncher, this.showPermissionDialog, this.showSettingsDialog, new ReminderToggleAction(settingsViewModel, 5));
                } else {
                    settingsViewModel.setRenewalReminderEnabled(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                SettingsViewModel settingsViewModel = this.vm;
                if (enabled) {
                    SettingsComponentsKt.requestNotificationPermission(this.context, this.permissionLauncher, this.showPermissionDialog, this.showSettingsDialog, new ReminderToggleAction(settingsViewModel, 4));
                } else {
                    settingsViewModel.setDailyRecordReminder(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
