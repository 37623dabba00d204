/*
 * Holds fourteen shared ComposableLambda instances, one per named step element. Each is created
 * once when the class loads and passes false as its tracking flag. The holder adds no behaviour
 * beyond pairing each content object with its integer key.
 */
package app.ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StepComposables {
    public static final ComposableLambda onboardingHeader = ComposableLambdaKt.composableLambdaInstance(1899475578, false, ChoiceLabelContent.ONBOARDING_HEADER);
    /**
     * CategoryChipsUpdate supplies four of these entries and ChoiceLabelContent supplies eight.
     */
    public static final ComposableLambda tourPage = ComposableLambdaKt.composableLambdaInstance(123040979, false, CategoryChipsUpdate.TOUR_PAGE);
    public static final ComposableLambda tourControls = ComposableLambdaKt.composableLambdaInstance(-538548494, false, CategoryChipsUpdate.TOUR_CONTROLS);
    public static final ComposableLambda reportPreview = ComposableLambdaKt.composableLambdaInstance(1414604081, false, ChoiceLabelContent.REPORT_PREVIEW);
    public static final ComposableLambda reportActions = ComposableLambdaKt.composableLambdaInstance(-637029046, false, CategoryChipsUpdate.REPORT_ACTIONS);
    /**
     * This entry and the next wrap singleton INSTANCE objects rather than named constants of a
     * shared content type.
     */
    public static final ComposableLambda reportList = ComposableLambdaKt.composableLambdaInstance(1039431535, false, GuideListContent.INSTANCE);
    public static final ComposableLambda reportFooter = ComposableLambdaKt.composableLambdaInstance(789965923, false, ContinueButtonLabel.INSTANCE);
    public static final ComposableLambda consentBanner = ComposableLambdaKt.composableLambdaInstance(-566845770, false, ChoiceLabelContent.CONSENT_BANNER);
    public static final ComposableLambda consentDialog = ComposableLambdaKt.composableLambdaInstance(756060767, false, ChoiceLabelContent.CONSENT_DIALOG);
    public static final ComposableLambda progressBar = ComposableLambdaKt.composableLambdaInstance(1879034870, false, ChoiceLabelContent.PROGRESS_BAR);
    public static final ComposableLambda stepBanner = ComposableLambdaKt.composableLambdaInstance(1781675716, false, CategoryChipsUpdate.STEP_BANNER);
    public static final ComposableLambda stepDivider = ComposableLambdaKt.composableLambdaInstance(2068696330, false, ChoiceLabelContent.STEP_DIVIDER);
    public static final ComposableLambda stepNavigation = ComposableLambdaKt.composableLambdaInstance(1409630249, false, ChoiceLabelContent.STEP_NAVIGATION);
    public static final ComposableLambda stepSummary = ComposableLambdaKt.composableLambdaInstance(1457111976, false, ChoiceLabelContent.STEP_SUMMARY);
}
