/*
 * Restart lambda shared by fourteen composables, each taking a single Function0 argument; the kind
 * chosen at construction picks which one is re-run when the composer invokes this. Every branch
 * follows the same steps: it casts the first argument to Composer, unboxes the second without
 * using it, derives fresh changed bits from the stored ones and calls its target with the stored
 * action. Kinds 0 to 12 have their own cases, and any other value, negatives included, falls to
 * the invite-friend row.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.knowledge.ArticleDetailScreenKt;
import app.ui.logging.MealLogScreenKt;
import app.ui.membership.AutoRenewalScreens;
import app.ui.onboarding.OnboardingScreenKt;
import app.ui.progress.ProgressScreenKt;
import app.ui.settings.AboutScreenKt;
import app.ui.settings.EatingOutScreenKtKt;
import app.ui.settings.ReferencesScreenKt;
import app.ui.settings.SettingsComponentsKt;

public final class ComposableDispatcher implements Function2 {

    /**
     * Selects the target composable; it is fixed at construction, so one instance always replays
     * the same call.
     */
    public final int kind;

    /**
     * Passed unchanged as the only non-composer argument of whichever target runs.
     */
    public final Function0 $action;

    /**
     * Changed bits of the original call; each replay derives its flags from this stored value, not
     * from the second invoke argument.
     */
    public final int $$changed;

    public ComposableDispatcher(Function0 action, int changed, int kind) {
        this.kind = kind;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The second argument is only unboxed; a value that is not an Integer throws
                // ClassCastException before the target runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the force bit, so the target recomposes instead of reusing its
                // previous output.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                FoodPhotoRecognizeScreenKt.foodPhotoTopBar($action, composer, updateChangedFlags);
                break;
            // Cases 1 to 12 repeat the steps of case 0 with a different target.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ArticleDetailScreenKt.ArticlePreviewEnd($action, composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                MealLogScreenKt.PhotoShortcutBanner($action, composer3, updateChangedFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                AutoRenewalScreens.AutoRenewalAgreementDialog($action, composer4, updateChangedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                OnboardingScreenKt.WelcomeStep($action, composer5, updateChangedFlags5);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ProgressScreenKt.LogHistoryEntryCard($action, composer6, updateChangedFlags6);
                break;
            // Cases 5 to 8 all reach progress-screen entry cards and differ only in which card is
            // drawn.
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ProgressScreenKt.MealDashboardEntryCard($action, composer7, updateChangedFlags7);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ProgressScreenKt.WeeklyReportEntryCard($action, composer8, updateChangedFlags8);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ProgressScreenKt.AchievementsEntryCard($action, composer9, updateChangedFlags9);
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                AboutScreenKt.AboutScreen($action, composer10, updateChangedFlags10);
                break;
            // Cases 10 and 11 both call into the eating-out screen code: the next-section part and
            // then the full screen.
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                EatingOutScreenKtKt.NextSection($action, composer11, updateChangedFlags11);
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                EatingOutScreenKtKt.EatingOutScreen($action, composer12, updateChangedFlags12);
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ReferencesScreenKt.ReferencesScreen($action, composer13, updateChangedFlags13);
                break;
            // Reached for kind 13 and for every value outside 0 to 12.
            default:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                SettingsComponentsKt.InviteFriendRow($action, composer14, updateChangedFlags14);
                break;
        }
        // Always Unit, because the Function2 contract needs a return value even though the call
        // runs only for its effect.
        return Unit.INSTANCE;
    }
}
