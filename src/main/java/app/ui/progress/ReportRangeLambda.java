/*
 * Calls WeeklyReportScreenKt.WeekComparisonCard again with a stored last-week average, a this-week
 * average and the stored changed flags. The int the caller passes is discarded. The generic invoke
 * returns Unit after the typed call.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportRangeLambda implements Function2 {
    public final double $lastWeekAvg;
    public final double $thisWeekAvg;
    public final int $$changed;

    /**
     * The averages keep their order, last week first; swapping the constructor arguments would
     * swap the two values the card compares.
     */
    public ReportRangeLambda(double lastWeekAvg, double thisWeekAvg, int changed) {
        this.$lastWeekAvg = lastWeekAvg;
        this.$thisWeekAvg = thisWeekAvg;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The stored flags get bit 0 set before updateChangedFlags, so a stored 0 becomes 1.
        WeeklyReportScreenKt.WeekComparisonCard(this.$lastWeekAvg, this.$thisWeekAvg, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
