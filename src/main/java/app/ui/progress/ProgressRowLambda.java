/*
 * Restart block for CorrelationBar that re-invokes it with the captured label, unit, value and
 * timestamp. The incoming int is ignored, and the stored changed mask, with its lowest bit set,
 * goes through updateChangedFlags instead.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ProgressRowLambda implements Function2 {
    public final String label;
    public final String unit;
    public final double value;
    public final long timestampMs;
    public final int changedFlags;

    public ProgressRowLambda(String str, String str2, double d, long j, int i) {
        this.label = str;
        this.unit = str2;
        this.value = d;
        this.timestampMs = j;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // No default mask is passed, matching how CorrelationBar is called here.
        ProgressScreenKt.CorrelationBar_Bx497Mc(this.label, this.unit, this.value, this.timestampMs, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
