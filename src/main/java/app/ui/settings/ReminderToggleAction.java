/*
 * Runs one settings view-model call chosen by an int code. Code 0 calls openPlayStore and 1 calls
 * dismissVersion. Codes 2 to 4 enable the challenge, symptom and daily-record reminders, and any
 * other code enables the renewal reminder.
 */
package app.ui.settings;

import com.prirozo.app.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ReminderToggleAction implements Function0 {
    public final int variant;
    public final SettingsViewModel vm;

    public ReminderToggleAction(SettingsViewModel settingsViewModel, int variant) {
        this.variant = variant;
        this.vm = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.vm.openPlayStore();
                return Unit.INSTANCE;
            case 1:
                this.vm.dismissVersion();
                return Unit.INSTANCE;
            case 2:
                this.vm.setChallengeReminder(true);
                return Unit.INSTANCE;
            case 3:
                this.vm.setSymptomReminder(true);
                return Unit.INSTANCE;
            case 4:
                this.vm.setDailyRecordReminder(true);
                return Unit.INSTANCE;
            // The default branch covers code 5, which ReminderSwitchHandler passes for the renewal
            // reminder, and also any unexpected code.
            default:
                this.vm.setRenewalReminderEnabled(true);
                return Unit.INSTANCE;
        }
    }
}
