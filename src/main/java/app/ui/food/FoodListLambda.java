/*
 * Restart block that redraws the category grid from captured values when Compose asks for that
 * scope again. It forwards the list, query, callback and modifier unchanged, after adding the
 * force bit to the stored flags.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs the food category filter, CategoryIconGrid (kind 0 the filter row, any other kind the
 * icon grid: both are that grid), with the same list, query, callback and modifier.
 */
public final class FoodListLambda implements Function2 {
    public final int kind;
    public final List $categories;
    public final String $query;
    public final Function1 $onCategoryClick;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Argument order is list, query, callback, modifier, flags, kind; the last two are both ints,
     * so swapping them at a call site would give no type error but would change both the flags and
     * the chosen branch.
     */
    public FoodListLambda(List list, String str, Function1 valueCallback, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$categories = list;
        this.$query = str;
        this.$onCategoryClick = valueCallback;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                // ORing 1 into the stored flags makes the grid run again instead of reusing its
                // earlier output.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FoodSearchScreenKt.CategoryIconGrid(this.$categories, this.$query, this.$onCategoryClick, this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // This branch makes the same call as kind 0, so for now the kind has no effect on
                // the result.
                FoodSearchScreenKt.CategoryIconGrid(this.$categories, this.$query, this.$onCategoryClick, this.$modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
