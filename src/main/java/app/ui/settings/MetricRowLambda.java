/*
 * Restart callback that calls SymptomMiniChartSection again with the captured start, end, step and
 * count. It forces recomposition by setting the low changed bit.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MetricRowLambda implements Function2 {

    /**
     * All four values pass through untouched, and nothing here checks that they agree with one
     * another.
     */
    public final double $start;
    public final double $end;
    public final double $step;
    public final int $count;
    public final int $$changed;

    public MetricRowLambda(double start, double end, double step, int count, int changed) {
        this.$start = start;
        this.$end = end;
        this.$step = step;
        this.$count = count;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // The incoming changed value is discarded, and the captured flags with bit 0 set are used
        // instead.
        ProfileDetailScreenKt.SymptomMiniChartSection($start, $end, $step, $count, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
