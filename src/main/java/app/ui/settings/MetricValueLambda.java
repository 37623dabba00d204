/*
 * Restart callback for one symptom bar. It calls SymptomMiniBar again with the captured label,
 * value and colour, marked as a forced recomposition.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MetricValueLambda implements Function2 {

    public final String label;
    public final double value;
    /**
     * Packed Compose Color value kept as long so it can be passed without boxing.
     */
    public final long color;
    public final int changedFlags;

    public MetricValueLambda(String label, double value, long color, int changedFlags) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // Bit 0 is OR-ed in so the bar redraws even when the captured flags report no change.
        ProfileDetailScreenKt.SymptomMiniBar(label, value, color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
