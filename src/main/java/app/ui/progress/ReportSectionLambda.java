/*
 * Calls one of three cards for a stored WeeklyReportState, chosen by the kind set at construction:
 * 0 gives SymptomAvgCard, 1 gives StatsGrid and anything else gives TipCard. Every branch sets bit
 * 0 of the stored changed value and passes it through updateChangedFlags. The incoming int is
 * ignored.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportSectionLambda implements Function2 {
    // Selects which card this instance renders
    public final int kind;
    public final WeeklyReportState $section;
    public final int $$changed;

    /**
     * The constructor takes the state, then changed, then kind. Kind 2, any larger value and any
     * negative value all reach TipCard.
     */
    public ReportSectionLambda(WeeklyReportState section, int changed, int kind) {
        this.kind = kind;
        this.$section = section;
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
                SymptomAvgCardKt.SymptomAvgCard(this.$section, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                WeeklyReportScreenKt.StatsGrid(this.$section, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                WeeklyReportScreenKt.TipCard(this.$section, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
