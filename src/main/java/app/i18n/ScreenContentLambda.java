/*
 * Recomposition entry point that re-runs one of many parameterless composables. id picks the
 * function, and changedFlags carries the flags captured when the lambda was built. invoke receives
 * the Composer and an Integer, unboxes the Integer, sets the lowest bit of the saved flags and
 * passes them through updateChangedFlags before calling the chosen composable. Only id 2 forwards
 * both raw values to a helper and returns that helper's result.
 */
package app.i18n;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.challenge.ChallengeComposables2;
import app.ui.food.FoodSearchScreenKt;
import app.ui.knowledge.ArticleDetailScreenKt;
import app.ui.membership.MembershipPaywallScreenKt;
import app.ui.membership.MembershipSuccessContent2;
import app.ui.recipes.RecipeCardKt;
import app.ui.recipes.RecipesScreenKt;
import app.ui.settings.AboutScreenKt;
import app.ui.settings.CreatorProgramScreenKt;
import app.ui.settings.GutBrainTrainingUi;
import app.ui.settings.WebViewScreenKt;

import com.prirozo.app.AppKt;
import com.prirozo.app.ui.widget.PriroZoWidgetKt;

import kotlin.Unit;

public final class ScreenContentLambda
        implements
            kotlin.jvm.functions.Function2 {
    /**
     * Flags saved from the original call; invoke never changes them, so every re-run starts from
     * the same value.
     */
    public final int changedFlags;
    /**
     * Chooses the composable: values 0 to 27 have their own cases, and any other value falls
     * through to TermsText.
     */
    public final int id;

    /**
     * Arguments arrive as flags first, then id; swapping them would select a case by the flags
     * value and call a different composable.
     */
    public ScreenContentLambda(int i, int i2) {
        this.id = i2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, because the cast and the intValue calls
        // throw otherwise, even in cases that ignore the number.
        Integer num = (Integer) obj2;
        switch (this.id) {
            case 0:
                num.intValue();
                // Worked example: with changedFlags 6 the call passes updateChangedFlags(7), since
                // 6 | 1 sets bit 0; every case except id 2 follows this pattern.
                LanguageSettingsKt.LanguageSettingsRow(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                AppKt.AuthSplashScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                // Id 2 hands the raw flags and the unboxed number to recomposeWidgetContent and
                // returns whatever that call returns, rather than Unit.
                return PriroZoWidgetKt.recomposeWidgetContent(this.changedFlags, composer, num.intValue());
            case 3:
                num.intValue();
                app.ui.challenge.EmptyHistoryContentKt.EmptyHistoryContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                ChallengeComposables2.FodmapBucketCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                app.ui.challenge.ChallengeRuleCardKt.ChallengeRuleCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                app.ui.food.IntroMessageContentKt.IntroMessageContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                FoodSearchScreenKt.FoodSourceNote(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                ArticleDetailScreenKt.MonashAttributionFooter(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Ids 9 through 14 all call sections of the membership paywall screen, so that
            // screen's restartable pieces share this class.
            case 9:
                num.intValue();
                MembershipPaywallScreenKt.faqSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                MembershipPaywallScreenKt.testimonialsSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                MembershipPaywallScreenKt.ServiceOverviewSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                MembershipPaywallScreenKt.SavingsCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                MembershipPaywallScreenKt.comparisonTable(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                MembershipPaywallScreenKt.benefitsIconGrid(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                MembershipSuccessContent2.MembershipSuccessSystemBars(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                RecipeCardKt.AiRecommendBadge(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                num.intValue();
                RecipesScreenKt.AiGeneratingPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                AboutScreenKt.RowDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Ids 19 and 20 reach the same BreathingSystemBars call, as do 24 and 25 with
            // GroupDivider, so an id does not map to a unique function.
            case 19:
                num.intValue();
                app.ui.settings.BreathingScreensKt.BreathingSystemBars(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                app.ui.settings.BreathingScreensKt.BreathingSystemBars(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                CreatorProgramScreenKt.applyContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                GutBrainTrainingUi.GBTHeroCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                GutBrainTrainingUi.SharedAudioNoteCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                app.ui.settings.SettingsScreenKtKt.GroupDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                app.ui.settings.SettingsScreenKtKt.GroupDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Ids 26 and 27 and the default branch are the three text pages of the web view
            // screen; an unknown id shows the terms text.
            case 26:
                num.intValue();
                WebViewScreenKt.FaqText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                num.intValue();
                WebViewScreenKt.PrivacyPolicyText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                WebViewScreenKt.TermsText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
