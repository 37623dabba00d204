/*
 * Restart lambda for the spinner composable in AppKt. It stores the packed long value, the scale
 * and the original change flags, and each invoke calls the spinner again with those stored values
 * and the composer it is given.
 */
package com.prirozo.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposableParamInvoker implements kotlin.jvm.functions.Function2 {

    public final int flags;

    public final long packedValue;

    public final float scale;

    public ComposableParamInvoker(int flags, long packedValue, float scale) {
        this.packedValue = packedValue;
        this.scale = scale;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object compose, Object changed) {
        Composer it = (Composer) compose;
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppKt.IosStyleSpinner_iPRSM58(this.packedValue, this.scale, it, changed2, 0);
        return Unit.INSTANCE;
    }
}
