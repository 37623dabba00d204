/*
 * Click handler for a challenge group that clears the shared selection state to null and asks the
 * view model to act on the group's id. Kind 0 starts the group, kind 1 retests it, and any other
 * kind undoes its verdict.
 */
package app.ui.challenge;

import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.challenge.ChallengeViewModel;

import kotlin.Unit;

public final class ChallengeActionClick implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChallengeViewModel model;
    public final ChallengeGroup group;
    public final MutableState state;

    /**
     * This three-argument constructor always yields kind 0; callers need the four-argument form to
     * choose another kind.
     */
    public ChallengeActionClick(ChallengeViewModel model, ChallengeGroup group, MutableState state) {
        this.kind = 0;
        this.model = model;
        this.group = group;
        this.state = state;
    }

    public ChallengeActionClick(ChallengeGroup group, ChallengeViewModel model, MutableState state, int kind) {
        this.kind = kind;
        this.group = group;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Clearing the selection first means the selection is already null when the model
                // reacts to the group start.
                this.state.setValue((Object) null);
                String groupId = this.group.getId();
                this.model.startGroup(groupId);
                return Unit.INSTANCE;
            case 1:
                // The id is read before the state is cleared, but both happen before retestGroup
                // runs, so the result is the same as in kind 0's order.
                String groupId2 = this.group.getId();
                this.state.setValue((Object) null);
                this.model.retestGroup(groupId2);
                return Unit.INSTANCE;
            default:
                String groupId3 = this.group.getId();
                this.state.setValue((Object) null);
                this.model.undoVerdict(groupId3);
                return Unit.INSTANCE;
        }
    }
}
