/*
 * Restart block that calls WeekMetricCell again with the captured label, value pair and modifier
 * when Compose recomposes that cell. The incoming int argument is ignored. Instead, the saved
 * changed mask, with its lowest bit set, is refreshed by updateChangedFlags and passed on.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ProgressBarLambda implements Function2 {
    public final String label;
    public final double minValue;
    public final double maxValue;
    public final Modifier modifier;
    public final int changedFlags;

    public ProgressBarLambda(String str, double d, double d2, Modifier modifier, int i) {
        this.label = str;
        this.minValue = d;
        this.maxValue = d2;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        double d = this.maxValue;
        Modifier modifier = this.modifier;
        // The final 0 is the default mask, so every argument is passed explicitly.
        WeekMetricCellKt.WeekMetricCell(this.label, this.minValue, d, modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
