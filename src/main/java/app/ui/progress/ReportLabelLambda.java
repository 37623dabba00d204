/*
 * Stores a label, two doubles and a changed value. When called with a composer, it calls
 * WeeklyReportScreenKt.ScoreRow again with exactly those stored arguments. The int passed to
 * invoke is ignored, and the stored flags are used instead.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportLabelLambda implements Function2 {
    public final String $label;
    public final double $start;
    public final double $value;
    public final int $$changed;

    public ReportLabelLambda(String label, double start, double value, int changed) {
        this.$label = label;
        this.$start = start;
        this.$value = value;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; any other Number type makes this cast throw
        // ClassCastException.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // ORing in 1 sets bit 0 before updateChangedFlags, so a stored 6 becomes 7 and the
        // repeated call is marked as forced.
        WeeklyReportScreenKt.ScoreRow(this.$label, this.$start, this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
