package app.ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda singletons. Compose identifies each one by its numeric key, so keys
 * must stay unique and unchanged.
 */
public abstract class OnboardingComposables {
    /**
     * The false flag creates these lambdas untracked, so none of them gets its own recompose
     * scope.
     */
    public static final ComposableLambda welcomeContent = ComposableLambdaKt.composableLambdaInstance(-1558035999, false, ResearchOverviewCard.INSTANCE);
    public static final ComposableLambda disclaimerContent = ComposableLambdaKt.composableLambdaInstance(-1378409108, false, ChoiceLabelContent.DISCLAIMER);
    public static final ComposableLambda assessmentContent = ComposableLambdaKt.composableLambdaInstance(1913718843, false, ChoiceLabelContent.ASSESSMENT);
    public static final ComposableLambda resultContent = ComposableLambdaKt.composableLambdaInstance(-1616146174, false, CategoryChipsUpdate.RESULT);
    public static final ComposableLambda researchContent = ComposableLambdaKt.composableLambdaInstance(-2087817482, false, ChoiceLabelContent.RESEARCH);
    public static final ComposableLambda dietPlanContent = ComposableLambdaKt.composableLambdaInstance(1174433133, false, ChoiceLabelContent.DIET_PLAN);
    public static final ComposableLambda referencesContent = ComposableLambdaKt.composableLambdaInstance(2101187886, false, ChoiceLabelContent.REFERENCES);
    public static final ComposableLambda reminderContent = ComposableLambdaKt.composableLambdaInstance(-139478125, false, JourneyDietStepsLambda.INSTANCE);
    public static final ComposableLambda tourContent = ComposableLambdaKt.composableLambdaInstance(2106387594, false, JourneyProgressLambda.INSTANCE);
    public static final ComposableLambda reminderTimeContent = ComposableLambdaKt.composableLambdaInstance(385743265, false, JourneyDietIntroCard.INSTANCE);
    public static final ComposableLambda resultFooterContent = ComposableLambdaKt.composableLambdaInstance(1237995080, false, ChoiceLabelContent.RESULT_FOOTER);
}
