/*
 * Restart lambda for SkeletonBlock. It captures a modifier, two floats, a boolean and the changed
 * mask. On invoke it redraws the block with those values, passing the mask ORed with 1 through
 * updateChangedFlags; the changed value given to invoke is unboxed but not used.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final Modifier $modifier;
    public final float $topPadding;
    public final float $widthPadding;
    /**
     * Despite its name this is a boolean, passed as SkeletonBlock's fourth argument.
     */
    public final boolean $widthFraction;
    public final int $$changed;

    public SpacerLambda(Modifier modifier, float f, float f3, boolean z9, int i) {
        this.$modifier = modifier;
        this.$topPadding = f;
        this.$widthPadding = f3;
        this.$widthFraction = z9;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        MotionComponentsKt.SkeletonBlock_uFdPcIQ(this.$modifier, this.$topPadding, this.$widthPadding, this.$widthFraction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
