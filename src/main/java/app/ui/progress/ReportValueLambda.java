/*
 * Stores a double, a Bristol type int and changed flags. On invoke it calls
 * WeeklyReportScreenKt.BowelSummaryCard with them, after setting bit 0 of the flags, and it
 * ignores the int it receives.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportValueLambda implements Function2 {
    public final double $value;
    public final int $bristolType;
    public final int $$changed;

    /**
     * The constructor order is type, changed, value, while the card is called with value then
     * type, so callers must follow the constructor order.
     */
    public ReportValueLambda(int bristolType, int changed, double value) {
        this.$value = value;
        this.$bristolType = bristolType;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // A stored changed of 2 reaches updateChangedFlags as 3.
        WeeklyReportScreenKt.BowelSummaryCard(this.$value, this.$bristolType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
