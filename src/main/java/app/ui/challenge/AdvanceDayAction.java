/*
 * Zero-argument click action that calls advanceDay on the captured challenge view model and
 * returns Unit, as a Kotlin Function0 requires.
 */
package app.ui.challenge;

import com.prirozo.app.ui.challenge.ChallengeViewModel;

import kotlin.Unit;

public final class AdvanceDayAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChallengeViewModel model;

    public AdvanceDayAction(ChallengeViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same advanceDay call, so the kind value does not
        // change the outcome.
        switch (this.kind) {
            case 0:
                this.model.advanceDay();
                return Unit.INSTANCE;
            default:
                this.model.advanceDay();
                return Unit.INSTANCE;
        }
    }
}
