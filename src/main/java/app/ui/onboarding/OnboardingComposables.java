/*
 * Holds eleven shared ComposableLambda instances, each created once when the class loads and each
 * invoked with a ColumnScope, a Composer and change flags. Most entries wrap a content constant.
 * The others either call a card function directly or forward to a lambda fetched from another
 * holder. Every entry passes false as its tracking flag.
 */
package app.ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class OnboardingComposables {
    /**
     * Only the flag bits for the scope argument, changed & 14, go to the card, since scope is the
     * card's only parameter besides the composer and flags.
     */
    public static final ComposableLambda welcomeContent = ComposableLambdaKt.composableLambdaInstance(-1558035999, false, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ResearchOverviewCardKt.ResearchOverviewCard(scope, composer, changed & 14); return Unit.INSTANCE; });
    public static final ComposableLambda disclaimerContent = ComposableLambdaKt.composableLambdaInstance(-1378409108, false, ChoiceLabelContent.DISCLAIMER);
    public static final ComposableLambda assessmentContent = ComposableLambdaKt.composableLambdaInstance(1913718843, false, ChoiceLabelContent.ASSESSMENT);
    public static final ComposableLambda resultContent = ComposableLambdaKt.composableLambdaInstance(-1616146174, false, CategoryChipsUpdate.RESULT);
    public static final ComposableLambda researchContent = ComposableLambdaKt.composableLambdaInstance(-2087817482, false, ChoiceLabelContent.RESEARCH);
    public static final ComposableLambda dietPlanContent = ComposableLambdaKt.composableLambdaInstance(1174433133, false, ChoiceLabelContent.DIET_PLAN);
    public static final ComposableLambda referencesContent = ComposableLambdaKt.composableLambdaInstance(2101187886, false, ChoiceLabelContent.REFERENCES);
    /**
     * The target lambda is fetched on every call and receives the flags unmasked. It is cast to
     * Function3 without a check, so any other kind of value throws ClassCastException at run time.
     */
    public static final ComposableLambda reminderContent = ComposableLambdaKt.composableLambdaInstance(-139478125, false, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) JourneyDietStepsLambdaKt.getJourneyDietStepsLambda()).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda tourContent = ComposableLambdaKt.composableLambdaInstance(2106387594, false, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) JourneyProgressLambdaKt.getJourneyProgressLambda()).invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Draws JourneyDietIntroCard with the scope-only flag bits, the same way the welcome entry
     * calls its card.
     */
    public static final ComposableLambda reminderTimeContent = ComposableLambdaKt.composableLambdaInstance(385743265, false, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> { JourneyDietIntroCardKt.JourneyDietIntroCard(scope, composer, changed & 14); return Unit.INSTANCE; });
    public static final ComposableLambda resultFooterContent = ComposableLambdaKt.composableLambdaInstance(1237995080, false, ChoiceLabelContent.RESULT_FOOTER);
}
