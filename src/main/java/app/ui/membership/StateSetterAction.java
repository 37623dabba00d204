/*
 * Click handler that writes one fixed value into a single MutableState, chosen by variant: set
 * true, set false, flip a Boolean, store an OnboardingStep, or call a setter helper from another
 * screen. Callers must pair each variant with a state of the right type, because the state is held
 * untyped and the branches cast or store without checks.
 */
package app.ui.membership;

import androidx.compose.runtime.MutableState;

import app.ui.onboarding.OnboardingStep;
import app.ui.recipes.RecipesScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import landing.HomepageLandingKt;

public final class StateSetterAction implements Function0 {
    /**
     * Branch selector: 0 to 28 have their own branches, and any other value, including negatives,
     * goes to the default, which calls setStreakCaptionExpanded with false.
     */
    public final int variant;
    /**
     * Shared target of every branch: a Boolean for the set and flip branches, an OnboardingStep
     * for 10 to 19, and whatever the helpers expect for 2, 22, 23, 27, 28 and the default.
     */
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // A flip reads the current value and stores its negation, so true becomes false; a
                // null or non-Boolean value throws on the cast or the unboxing.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                // Goes through the reminder card's helper instead of calling setValue directly.
                RenewalReminderCardKt.setReminderVisible(this.state, false);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                // Variants 10 to 19 each store one onboarding step, and some steps repeat:
                // RESEARCH at 11 and 14, RESULT at 12 and 17, DIET_PLAN at 13 and 16.
                this.state.setValue(OnboardingStep.REFERENCES);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(OnboardingStep.RESEARCH);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(OnboardingStep.RESULT);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(OnboardingStep.DIET_PLAN);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(OnboardingStep.RESEARCH);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(OnboardingStep.REMINDER);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(OnboardingStep.DIET_PLAN);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(OnboardingStep.RESULT);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(OnboardingStep.WELCOME);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(OnboardingStep.DISCLAIMER);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                // 22 and 23 are an off and on pair through the recipes helper.
                RecipesScreenKt.setSaveWithFavoriteOn(this.state, false);
                return Unit.INSTANCE;
            case 23:
                RecipesScreenKt.setSaveWithFavoriteOn(this.state, true);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                // 27, 28 and the default each switch off a landing-screen flag through its own
                // helper.
                HomepageLandingKt.setSparkleStreak(this.state, false);
                return Unit.INSTANCE;
            case 28:
                HomepageLandingKt.setHeroClaimOpen(this.state, false);
                return Unit.INSTANCE;
            default:
                HomepageLandingKt.setStreakCaptionExpanded(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
