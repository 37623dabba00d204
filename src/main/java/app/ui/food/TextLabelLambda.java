/*
 * Adds the force bit to the stored flags, then calls the composable chosen by the kind with the
 * label, selected state, click callback and modifier, in that order.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs one of two FoodSearchScreen composables (a category cell or the phase filter toggle) with the captured label, selection, click
 * callback and modifier. The kind picks which one.
 */
public final class TextLabelLambda implements Function2 {
    public final int kind;
    public final String $label;
    public final int $$changed;
    public final boolean $selected;
    public final Function0 $onNodeClick;
    public final Modifier $modifier;

    /**
     * Argument order is flags, kind, modifier, callback, label, selected, which is not the call's
     * order; the two leading ints can be swapped without any compile error.
     */
    public TextLabelLambda(int i, int i2, Modifier modifier, Function0 composeNodeFactory, String str, boolean z) {
        this.kind = i2;
        this.$$changed = i;
        this.$modifier = modifier;
        this.$label = str;
        this.$selected = z;
        this.$onNodeClick = composeNodeFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // ORing in 1 forces the cell to run its body again rather than skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FoodSearchScreenKt.CategoryIconCell(this.$label, this.$selected, this.$onNodeClick, this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // This branch takes the same four values as kind 0, so both composables must keep
                // matching parameter lists for one block to serve them.
                FoodSearchScreenKt.PhaseFilterToggle(this.$label, this.$selected, this.$onNodeClick, this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
