/*
 * Restart lambda shared by several screens. It stores up to five arguments and a changed mask, and
 * invoke calls the composable picked by classId with them. Three typed constructors fix classId at
 * 0, 1 and 7 and place the arguments in the slots their branches read. The generic constructor
 * serves the other branches and leaves the slot order to the caller, which must match the casts in
 * invoke. The Composer comes from the first invoke argument; the second is unboxed only, and the
 * stored mask is used instead.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prirozo.app.ui.components.CoachmarkViewModel;
import com.prirozo.app.ui.components.MembershipGateViewModel;
import com.prirozo.app.ui.history.LogHistoryScreenKt;
import com.prirozo.app.ui.history.LogHistoryViewModel;
import app.ui.logging.MealDashboardComponentsKt;
import com.prirozo.app.ui.logging.MealDashboardViewModel;
import com.prirozo.app.ui.recipes.RecipesViewModel;
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.recipes.RecipesScreenKt;

import app.ui.settings.GutBrainTrainingUi;
import app.ui.settings.RelaxationHubScreenKt;

import app.ui.today.RecordStatus;
import app.ui.today.TodayScreenComponents;

public final class ComposeCallAdapter implements Function2 {
    /**
     * Changed mask captured at construction; every branch ORs in 1 and passes the result through
     * updateChangedFlags.
     */
    public final int $$changed;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Branch selector: 0 CoachmarkTip, 1 CoachmarkCard, 2 LogHistoryScreen, 3 MealDashboardScreen,
     * 4 RecipesScreen, 5 GutBrainTrainingScreen, 6 RelaxationHubScreen, 7 MealSlotCell, and any
     * other value QuickEntriesGrid.
     */
    public final int classId;

    /**
     * In this generic form the sixth parameter is the changed mask and the seventh is classId, so
     * swapping them picks the wrong branch. The first three slots are typed Function, so only the
     * typed constructors can put a CoachmarkId or RecordStatus into arg0.
     */
    public ComposeCallAdapter(Function function, Function function2, Function function3, Object obj, Object obj2, int i, int i7) {
        this.classId = i7;
        this.arg0 = function;
        this.arg1 = function2;
        this.arg2 = function3;
        this.arg3 = obj;
        this.arg4 = obj2;
        this.$$changed = i;
    }

    /**
     * Fixes classId 0; the arguments land in arg0 to arg4 in parameter order, which is the order
     * CoachmarkTip receives them.
     */
    public ComposeCallAdapter(CoachmarkId coachmarkId, String str, String str2, String str3, CoachmarkViewModel coachmarkViewModel, int i) {
        this.classId = 0;
        this.arg0 = coachmarkId;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = str3;
        this.arg4 = coachmarkViewModel;
        this.$$changed = i;
    }

    /**
     * Fixes classId 1; the callback goes to arg0 and the three strings to arg1 to arg3, while
     * invoke passes the strings first, then the callback and the modifier.
     */
    public ComposeCallAdapter(String str, String str2, String str3, Function0 function0, Modifier.Companion companion, int i) {
        this.classId = 1;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = str3;
        this.arg0 = function0;
        this.arg4 = companion;
        this.$$changed = i;
    }

    /**
     * Fixes classId 7; the status is stored in arg0 and the text in arg1, and invoke swaps them
     * back so MealSlotCell receives the text first.
     */
    public ComposeCallAdapter(String str, RecordStatus recordStatus, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.classId = 7;
        this.arg1 = str;
        this.arg0 = recordStatus;
        this.arg2 = function0;
        this.arg3 = function02;
        this.arg4 = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                CoachmarkId coachmarkId = (CoachmarkId) this.arg0;
                String str = (String) this.arg1;
                String str2 = (String) this.arg2;
                String str3 = (String) this.arg3;
                CoachmarkViewModel coachmarkViewModel = (CoachmarkViewModel) this.arg4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The fifth argument is passed as null with default mask 0, so it is taken as a
                // literal null. ORing 1 into the stored mask forces the restarted body to run; for
                // example a stored 6 becomes 7 before updateChangedFlags adjusts it.
                CoachmarkOverlayKt.CoachmarkTip(coachmarkId, str, str2, str3, null, coachmarkViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                String str4 = (String) this.arg1;
                String str5 = (String) this.arg2;
                String str6 = (String) this.arg3;
                Function0 function0 = (Function0) this.arg0;
                Modifier.Companion companion = (Modifier.Companion) this.arg4;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // CoachmarkCard takes no default mask, so only the refreshed changed flags follow
                // the composer.
                CoachmarkOverlayKt.CoachmarkCard(str4, str5, str6, function0, companion, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Function0 function02 = (Function0) this.arg0;
                Function1 function1 = (Function1) this.arg1;
                Function1 function12 = (Function1) this.arg2;
                Function1 function13 = (Function1) this.arg3;
                LogHistoryViewModel logHistoryViewModel = (LogHistoryViewModel) this.arg4;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // For classId 2, arg0 is the single Function0 and arg1 to arg3 are Function1
                // callbacks, so callers of the generic constructor must use that order.
                LogHistoryScreenKt.LogHistoryScreen(function02, function1, function12, function13, logHistoryViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            case 3:
                Function0 function03 = (Function0) this.arg0;
                Function0 function04 = (Function0) this.arg1;
                Function1 function14 = (Function1) this.arg2;
                MealDashboardViewModel mealDashboardViewModel = (MealDashboardViewModel) this.arg3;
                MembershipGateViewModel membershipGateViewModel = (MembershipGateViewModel) this.arg4;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The fourth parameter is passed as null, and MealDashboardScreen is called
                // without a default mask.
                MealDashboardComponentsKt.MealDashboardScreen(function03, function04, function14, null, mealDashboardViewModel, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Function0 function05 = (Function0) this.arg0;
                Function1 function15 = (Function1) this.arg1;
                Function0 function06 = (Function0) this.arg2;
                Function1 function16 = (Function1) this.arg3;
                RecipesViewModel recipesViewModel = (RecipesViewModel) this.arg4;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // For classId 4 the slot types alternate: arg0 and arg2 are Function0, arg1 and
                // arg3 are Function1.
                RecipesScreenKt.RecipesScreen(function05, function15, function06, function16, recipesViewModel, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            case 5:
                GutBrainTrainingViewModel gutBrainTrainingViewModel = (GutBrainTrainingViewModel) this.arg4;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg1 is passed first and arg0 second, so for classId 5 the caller stores the
                // Function1 in the first constructor slot and the Function0 in the second.
                GutBrainTrainingUi.GutBrainTrainingScreen((Function0) this.arg1, (Function1) this.arg0, (Function0) this.arg2, (Function0) this.arg3, gutBrainTrainingViewModel, composer6, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // All four callbacks are Function0, and arg4 is not read for classId 6.
                RelaxationHubScreenKt.RelaxationHubScreen((Function0) this.arg0, (Function0) this.arg1, (Function0) this.arg2, (Function0) this.arg3, composer8, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                RecordStatus recordStatus = (RecordStatus) this.arg0;
                String str7 = (String) this.arg1;
                Function0 function07 = (Function0) this.arg2;
                Function0 function08 = (Function0) this.arg3;
                Modifier modifier = (Modifier) this.arg4;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The swapped order of the first two arguments matches the typed classId 7
                // constructor.
                TodayScreenComponents.MealSlotCell(str7, recordStatus, function07, function08, modifier, composer7, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any classId outside 0 to 7 lands here; arg4 must be Modifier.Companion and the
                // other four slots Function0 callbacks.
                TodayScreenComponents.QuickEntriesGrid((Function0) this.arg0, (Function0) this.arg1, (Function0) this.arg2, (Function0) this.arg3, (Modifier.Companion) this.arg4, composer9, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
