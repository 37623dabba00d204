/*
 * Bundles seven settings dialog button callbacks into one Function0, chosen by actionId. Ids 0 and
 * 2 clear the restore state, 1 logs out, 3 and 5 call openPlayStore, 4 dismisses the version
 * prompt, and any other id advances the week.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsDialogAction implements Function0 {
    public final int actionId;
    /**
     * The dialog visibility flag that this action resets before calling the view model.
     */
    public final MutableState showDialog;
    public final SettingsViewModel viewModel;

    public SettingsDialogAction(SettingsViewModel viewModel, MutableState showDialog, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    // Each action hides its dialog first, then runs the matching view model call
    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                this.showDialog.setValue(Boolean.FALSE);
                this.viewModel.clearRestoreState();
                return Unit.INSTANCE;
            case 1:
                this.showDialog.setValue(Boolean.FALSE);
                this.viewModel.logout();
                return Unit.INSTANCE;
            case 2:
                this.showDialog.setValue(Boolean.FALSE);
                this.viewModel.clearRestoreState();
                return Unit.INSTANCE;
            case 3:
                // Ids 3 to 5 reset the flag through SettingsScreenKtKt.setFlag instead of setting
                // the value directly.
                SettingsScreenKtKt.setFlag(this.showDialog, false);
                this.viewModel.openPlayStore();
                return Unit.INSTANCE;
            case 4:
                SettingsScreenKtKt.setFlag(this.showDialog, false);
                this.viewModel.dismissVersion();
                return Unit.INSTANCE;
            case 5:
                SettingsScreenKtKt.setFlag(this.showDialog, false);
                this.viewModel.openPlayStore();
                return Unit.INSTANCE;
            // Catches every id outside 0 to 5, so both 6 and -1, for example, advance the week.
            default:
                this.showDialog.setValue(Boolean.FALSE);
                this.viewModel.advanceWeek();
                return Unit.INSTANCE;
        }
    }
}
