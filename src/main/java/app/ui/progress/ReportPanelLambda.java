/*
 * Re-runs one of two dimension rows from WeeklyReportScreenKt for a stored AssessmentDimension and
 * stored changed flags. kind picks the row: 0 gives improvementDimRow, and any other value gives
 * baselineDimRow. The composer is passed through and the int argument is unused.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportPanelLambda implements Function2 {
    // Selects which row this instance renders
    public final int kind;
    public final AssessmentDimension $panel;
    public final int $$changed;

    /**
     * kind comes last, after the changed flags, even though it is assigned first.
     */
    public ReportPanelLambda(AssessmentDimension panel, int changed, int kind) {
        this.kind = kind;
        this.$panel = panel;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Casting to Integer means a Long or any other Number here throws ClassCastException.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // Bit 0 is ORed into the stored flags, so a stored 4 reaches updateChangedFlags as
                // 5.
                WeeklyReportScreenKt.improvementDimRow(this.$panel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                WeeklyReportScreenKt.baselineDimRow(this.$panel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
