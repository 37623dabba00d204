/*
 * Restart block for one of two composables. Kind 0 redraws FoodDetailContent with a food, a query
 * string, a callback and a tolerance. Kind 1 redraws GutBrainWeekDetailScreen with a week number,
 * three callbacks and a GutBrainTrainingViewModel. Each constructor fixes the kind, and the shared
 * Object fields are cast back to the types that kind stored, so the meaning of a field depends on
 * which constructor ran.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prirozo.app.data.model.FodmapFood;
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel;

import fodmap.FodmapTolerance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.settings.GutBrainTrainingUi;

public final class FodmapTrainingLambda implements Function2 {
    public final int kind;
    public final Object $food;
    public final Object $query;
    public final Object $userTolerance;
    /**
     * Kind 0 keeps FoodDetailContent's flags word here, and kind 1 keeps the week number.
     */
    public final int $count;
    /**
     * Kind 0 passes this value unchanged as FoodDetailContent's last argument, and kind 1 uses it
     * as the flags word.
     */
    public final int $$changed;
    /**
     * Callback passed as the third argument of FoodDetailContent, or as the second argument of
     * GutBrainWeekDetailScreen.
     */
    public final Function0 $onQueryChange;

    /**
     * Kind 1 layout: $count holds the week, $food the day callback, $query the upgrade callback,
     * and $userTolerance the view model.
     */
    public FodmapTrainingLambda(int i, Function0 composeNodeFactory, Function1 composeNodeFactory2, Function0 composableContent, GutBrainTrainingViewModel gutBrainTrainingViewModel, int i2) {
        this.kind = 1;
        this.$count = i;
        this.$onQueryChange = composeNodeFactory;
        this.$food = composeNodeFactory2;
        this.$query = composableContent;
        this.$userTolerance = gutBrainTrainingViewModel;
        this.$$changed = i2;
    }

    /**
     * Kind 0 argument order is food, query, callback, tolerance, flags word, then the trailing
     * int.
     */
    public FodmapTrainingLambda(FodmapFood fodmapFood, String str, Function0 composeNodeFactory, FodmapTolerance toleranceLevel, int i, int i2) {
        this.kind = 0;
        this.$food = fodmapFood;
        this.$query = str;
        this.$onQueryChange = composeNodeFactory;
        this.$userTolerance = toleranceLevel;
        this.$count = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                // ORing in 1 sets the force bit, so the restarted call runs its body instead of
                // skipping, and updateChangedFlags then adjusts the remaining bits for the
                // restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$count | 1);
                FoodSearchScreenKt.FoodDetailContent((FodmapFood) this.$food, (String) this.$query, this.$onQueryChange, (FodmapTolerance) this.$userTolerance, composer, updateChangedFlags, this.$$changed);
                return Unit.INSTANCE;
            }
            default: {
                // Here the force bit goes on $$changed, because kind 1 stores its flags in that
                // field rather than in $count.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 onCardClick = (Function0) this.$query;
                GutBrainTrainingViewModel onJumpTraining = (GutBrainTrainingViewModel) this.$userTolerance;
                Function1 assignedPhase = (Function1) this.$food;
                int selectedWeek = this.$count;
                // The casts hold only because the kind 1 constructor stored a Function1 in $food,
                // a Function0 in $query and the view model in $userTolerance.
                GutBrainTrainingUi.GutBrainWeekDetailScreen(selectedWeek, this.$onQueryChange, assignedPhase, onCardClick, onJumpTraining, composer, updateChangedFlags3, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
