/*
 * Holds one of thirty composable calls as data and replays it whenever it is invoked. An int kind
 * picks the target, three untyped slots carry its arguments, and an int carries its changed flags.
 * invoke receives a Composer and a boxed Integer, then switches on kind. It casts the slots to the
 * callee's parameter types, forces bit 0 of the stored flags, normalizes them through
 * updateChangedFlags, calls the composable and returns Unit. Every field is final, so each
 * invocation repeats the same call with the same arguments. Which slot holds which argument
 * depends on both the constructor used and the case, so anyone building a router must match the
 * two.
 */
package app.ui.assessment;

import app.challenge.ProgressState;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.prirozo.app.AppKt;
import com.prirozo.app.data.local.entity.MealLogEntity;
import com.prirozo.app.data.remote.FoodPhotoResult;
import com.prirozo.app.data.repository.AuthRepository;
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel;
import com.prirozo.app.ui.auth.AuthViewModel;
import com.prirozo.app.ui.challenge.ChallengeViewModel;
import com.prirozo.app.ui.components.HomeCoachmarkViewModel;
import com.prirozo.app.ui.food.AIFoodQueryViewModel;
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel;
import com.prirozo.app.ui.membership.AutoRenewalViewModel;
import com.prirozo.app.ui.progress.WeeklyReportViewModel;
import com.prirozo.app.ui.settings.DeleteAccountViewModel;
import com.prirozo.app.ui.settings.ExportHealthReportViewModel;
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel;
import com.prirozo.app.ui.settings.NotificationCenterViewModel;

import app.ui.challenge.ChallengeComposables2;

import app.ui.food.AIFoodQueryScreenKt;
import app.ui.food.AnalysisState;
import app.ui.food.FoodPhotoRecognizeScreenKt;

import app.ui.knowledge.KnowledgeHubContentKt;

import app.ui.logging.MealDashboardComponentsKt;
import app.ui.logging.MealLogScreenKt;

import java.util.List;

import kotlin.Unit;

import app.ui.membership.AutoRenewalScreens;
import app.ui.membership.MembershipSuccessContent2;
import app.ui.membership.MembershipSuccessMotion;

import app.pointer.BottomBarKt;

import app.ui.onboarding.OnboardingScreenKt;

import app.ui.progress.WeeklyReportScreenKt;

import app.ui.recipes.RecipeDetailScreenKt;
import app.ui.recipes.RecipesScreenKt;

import app.ui.settings.EatingOutState;
import app.ui.settings.DeleteAccountScreenKt;
import app.ui.settings.EatingOutScreenKtKt;
import app.ui.settings.GutBrainTrainingUi;
import app.ui.settings.NotificationComposablesKt;
import app.ui.settings.NotificationItem;
import app.ui.settings.PdfReportRendererKt;
import app.ui.settings.SettingsComponentsKt;

import app.ui.auth.AuthColors;
import app.ui.auth.AuthUi;
import app.ui.auth.ForgotPasswordScreenKt;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

// Restart lambda: re-invokes the composable selected by kind with its captured arguments.
public final class ComposableRouter implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 each map to their own composable; any
     * other value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The slots carry no fixed type and each branch casts them. A wrong type for the chosen kind
     * fails with ClassCastException only when invoke runs, not at construction, and a null passes
     * every cast.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Stored unchanged; invoke ORs in 1 before use, e.g. a stored 6 (binary 110) becomes 7 before
     * updateChangedFlags sees it.
     */
    public final int changedFlags;

    /**
     * Each parameter lands in the field of the same position, so the caller must already order o1,
     * o2 and o3 as the chosen case reads firstArg, secondArg and thirdArg. Here changedFlags comes
     * first, while the other constructors take it near the end.
     */
    public ComposableRouter(int changedFlags, int kind, Object o1, Object o2, Object o3) {
        this.kind = kind;
        this.firstArg = o1;
        this.secondArg = o2;
        this.thirdArg = o3;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixed to kind 4 so the fields line up with the AppNavHost branch. The controller goes to
     * secondArg and the repository to thirdArg, while the String, the third parameter, goes to
     * firstArg.
     */
    public ComposableRouter(NavHostController o1, AuthRepository o2, String o3, int i1) {
        kind = 4;
        secondArg = o1;
        thirdArg = o2;
        firstArg = o3;
        changedFlags = i1;
    }

    /**
     * Takes kind as the last int, puts o2 in thirdArg and the Function0 in secondArg. The
     * parameter order therefore maps to firstArg, thirdArg, secondArg. It fits cases that read a
     * Function0 from secondArg, such as 0, 5, 9, 12, 23 or 27.
     */
    public ComposableRouter(Object o1, Object o2, Function0 o3, int i1, int i2) {
        kind = i2;
        firstArg = o1;
        thirdArg = o2;
        secondArg = o3;
        changedFlags = i1;
    }

    /**
     * Swaps the first two parameters: o1 goes to secondArg and o2 to firstArg. This matches cases
     * that read a vector, motion or scope from secondArg and a String from firstArg, such as 15,
     * 18 or 20.
     */
    public ComposableRouter(Object o1, Object o2, Object o3, int i1, int i2, boolean flag) {
        kind = i2;
        secondArg = o1;
        firstArg = o2;
        thirdArg = o3;
        changedFlags = i1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        final int kind = this.kind;
        final Composer composer = (Composer) obj;
        final Integer intValue = (Integer) obj2;
        switch (kind) {
            case 0: {
                // Unboxes and discards the value; a null Integer throws NullPointerException here,
                // before any composable runs.
                intValue.intValue();
                // Bit 0 is forced on before normalization, e.g. a stored 0 becomes 1 and a stored
                // 4 becomes 5. The same expression opens every branch.
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // thirdArg is cast to Modifier.Companion rather than Modifier, so a chained
                // modifier stored here fails the cast. Case 17 uses the same narrow cast.
                CitationLinkKt.CitationLink((String) this.firstArg, (Function0) this.secondArg, (Modifier.Companion) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            case 1: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                WeeklyAssessmentScreenKt.AssessmentForm((WeeklyAssessmentUiState) this.firstArg, (WeeklyAssessmentViewModel) this.secondArg, (PaddingValues) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 2: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // The argument order differs from the slot order: the colors come from thirdArg
                // and the callback from secondArg. A builder for kind 2 must therefore place
                // AuthColors in the third slot.
                AuthUi.AuthErrorBar((String) this.firstArg, (AuthColors) this.thirdArg, (Function0) this.secondArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 3: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // Both slots are cast to Function0, so swapping them at construction
                // passes every cast and silently hands each callback to the other parameter. Cases
                // 5, 7, 9, 14, 19, 22, 25, 27 and 28 pair two factories the same way.
                ForgotPasswordScreenKt.ForgotPasswordScreen((Function0) this.secondArg, (Function0) this.firstArg, (AuthViewModel) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            case 4: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                AppKt.AppNavHost((NavHostController) this.secondArg, (AuthRepository) this.thirdArg, (String) this.firstArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 5: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                AppKt.VersionUpdateDialogs((ProgressState) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 6: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // firstArg must hold a Function1, secondArg a Function0 and thirdArg the view
                // model. Cases 10 and 26 use this same layout with their own view models.
                ChallengeComposables2.ChallengeScreen((Function0) this.secondArg, (Function1) this.firstArg, (ChallengeViewModel) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            case 7: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                AIFoodQueryScreenKt.AIFoodQueryScreen((Function0) this.secondArg, (Function0) this.firstArg, (AIFoodQueryViewModel) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 8: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // A Function1 sits in thirdArg here, but in case 6 it sits in firstArg. The
                // slot holding each type varies by case, so check the callee before building a
                // router.
                FoodPhotoRecognizeScreenKt.addToMealSection((FoodPhotoResult) this.secondArg, (String) this.firstArg, (Function1) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 9: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                FoodPhotoRecognizeScreenKt.foodExplainSheet((AnalysisState) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 10: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                KnowledgeHubContentKt.KnowledgeHubScreen((Function0) this.secondArg, (Function1) this.firstArg, (KnowledgeHubViewModel) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            case 11: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // thirdArg is cast to plain Modifier here, so any modifier chain fits, unlike the
                // Modifier.Companion casts in cases 0 and 17.
                KnowledgeHubContentKt.RecentlyReadSection((List) this.firstArg, (Function1) this.secondArg, (Modifier) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 12: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                MealDashboardComponentsKt.mealDayCard((MealLogEntity) this.firstArg, (Function0) this.secondArg, (Function1) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 13: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // The SnapshotStateList comes from thirdArg and the callback from secondArg, the
                // reverse of their order in the FoodPickerSheet call.
                MealLogScreenKt.FoodPickerSheet((List) this.firstArg, (SnapshotStateList) this.thirdArg, (Function0) this.secondArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 14: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                AutoRenewalScreens.AutoRenewalManagementScreen((Function0) this.secondArg, (Function0) this.firstArg, (AutoRenewalViewModel) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            case 15: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                MembershipSuccessContent2.MembershipGoldVScene((MembershipSuccessMotion) this.secondArg, (String) this.firstArg, (Modifier) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 16: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                MembershipSuccessContent2.MembershipSuccessBenefit((ImageVector) this.secondArg, (String) this.firstArg, (Modifier) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 17: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                BottomBarKt.centerFab((Function0) this.secondArg, (HomeCoachmarkViewModel) this.firstArg, (Modifier.Companion) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 18: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // Two String parameters are read from firstArg and thirdArg. Swapping them passes
                // both casts, so each text silently lands in the other parameter.
                OnboardingScreenKt.WelcomeFeatureRow((ImageVector) this.secondArg, (String) this.firstArg, (String) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 19: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                WeeklyReportScreenKt.WeeklyReportScreen((Function0) this.secondArg, (Function0) this.firstArg, (WeeklyReportViewModel) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            case 20: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                RecipeDetailScreenKt.MetaCell((RowScopeInstance) this.secondArg, (String) this.firstArg, (String) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 21: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // The List is read from secondArg and the String from firstArg. In cases 11 and 24
                // the List comes from firstArg instead.
                RecipesScreenKt.CategoryTileRow((List) this.secondArg, (String) this.firstArg, (Function1) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 22: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                DeleteAccountScreenKt.DeleteAccountScreen((Function0) this.secondArg, (Function0) this.firstArg, (DeleteAccountViewModel) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            case 23: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                EatingOutScreenKtKt.SceneDetailSection((EatingOutState) this.firstArg, (Function0) this.secondArg, (Modifier) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 24: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                EatingOutScreenKtKt.SceneRow((List) this.firstArg, (EatingOutState) this.secondArg, (Function1) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 25: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // This call alone fixes a fourth argument to null and ends with 8 instead of the 0
                // that other six-argument calls pass. Only three slots are needed even though the
                // callee takes four values.
                PdfReportRendererKt.ExportHealthReportScreen((Function0) this.secondArg, (Function0) this.firstArg, (ExportHealthReportViewModel) this.thirdArg, null, (Composer) composer, $dirty, 8);
                return Unit.INSTANCE;
            }

            case 26: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                GutBrainTrainingUi.GBTAcuteToolsScreen((Function0) this.secondArg, (Function1) this.firstArg, (GutBrainTrainingViewModel) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            case 27: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                NotificationComposablesKt.SwipeToDismissNotif((NotificationItem) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }

            case 28: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                NotificationComposablesKt.NotificationCenterScreen((Function0) this.secondArg, (Function0) this.firstArg, (NotificationCenterViewModel) this.thirdArg, (Composer) composer, $dirty, 0);
                return Unit.INSTANCE;
            }

            // Catches every kind outside 0 to 28. A mistyped kind therefore shows
            // AvatarPickerDialog, or fails on a cast, instead of raising an error about the kind.
            default: {
                intValue.intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags((int) this.changedFlags | 0x1);
                // Uses the same slot layout as case 12, with the Function0 in secondArg and the
                // Function1 in thirdArg. Here, though, the callee takes the Function1 before the
                // Function0.
                SettingsComponentsKt.AvatarPickerDialog((String) this.firstArg, (Function1) this.thirdArg, (Function0) this.secondArg, (Composer) composer, $dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
