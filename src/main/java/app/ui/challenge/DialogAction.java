/*
 * Confirm action for a challenge dialog. Every kind first hides the dialog by setting the captured
 * state to false, then makes one view-model call: finishGroup with "intolerant" for kind 0,
 * confirmChallenge for kind 1, and confirmPersonalization for any other kind.
 */
package app.ui.challenge;

import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.challenge.ChallengeViewModel;

import kotlin.Unit;

public final class DialogAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChallengeViewModel model;
    public final MutableState state;

    public DialogAction(ChallengeViewModel model, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Because the state is set before the model call, the dialog is already hidden
                // even if that call throws.
                this.state.setValue(false);
                this.model.finishGroup("intolerant");
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                this.model.confirmChallenge();
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                this.model.confirmPersonalization();
                return Unit.INSTANCE;
        }
    }
}
