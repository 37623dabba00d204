/*
 * Stores a float ratio and changed flags. On invoke it calls
 * WeeklyReportScreenKt.FodmapComplianceBar with them, after setting bit 0 of the flags, and it
 * ignores the int it receives.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportSpacerLambda implements Function2 {
    public final float $todayRatio;
    public final int $$changed;

    /**
     * The ratio is stored as given; nothing here checks its range or clamps it.
     */
    public ReportSpacerLambda(float todayRatio, int changed) {
        this.$todayRatio = todayRatio;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Returns Unit once the bar call returns, discarding nothing else since the typed invoke
        // is void.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        WeeklyReportScreenKt.FodmapComplianceBar(this.$todayRatio, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
