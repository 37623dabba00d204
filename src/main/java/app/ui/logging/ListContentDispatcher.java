/*
 * Restart body shared by several list-driven composables: kind selects which one is redrawn, and
 * the captured list and changed flags are handed to it with the current composer. Kinds 0 to 6 map
 * to the daily meal bar chart, Bristol card, trend chart, trigger-candidates section, high-risk
 * foods card, top foods card and tips section. Any other kind draws the personalized status row.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.progress.ProgressScreenKt;
import app.ui.progress.WeeklyReportScreenKt;
import app.ui.settings.EatingOutScreenKtKt;
import app.ui.today.TodayScreenComponents;

public final class ListContentDispatcher implements Function2 {
    /**
     * Raw List whose element type depends on kind; no cast or check happens here, so it must match
     * what the chosen composable reads.
     */
    public final List items;
    /**
     * Changed flags from the original call; each branch ORs in the low bit and runs them through
     * updateChangedFlags before re-invoking.
     */
    public final int flags;
    public final int kind;

    public ListContentDispatcher(List items, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0 -> {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MealDashboardComponentsKt.dailyMealBarChart(this.items, composer, $changed);
                return Unit.INSTANCE;
            }
            case 1 -> {
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProgressScreenKt.BristolCard(this.items, composer, $changed2);
                return Unit.INSTANCE;
            }
            case 2 -> {
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProgressScreenKt.TrendChartCard(this.items, composer, $changed3);
                return Unit.INSTANCE;
            }
            case 3 -> {
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProgressScreenKt.TriggerCandidatesSection(this.items, composer, $changed4);
                return Unit.INSTANCE;
            }
            case 4 -> {
                int $changed5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WeeklyReportScreenKt.HighRiskFoodsCard(this.items, composer, $changed5);
                return Unit.INSTANCE;
            }
            case 5 -> {
                int $changed6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WeeklyReportScreenKt.TopFoodsCard(this.items, composer, $changed6);
                return Unit.INSTANCE;
            }
            case 6 -> {
                int $changed7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EatingOutScreenKtKt.TipsSection(this.items, composer, $changed7);
                return Unit.INSTANCE;
            }
            // Reached for kind 7 and for every value outside 0 to 6, including negatives.
            default -> {
                int $changed8 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TodayScreenComponents.PersonalizedStatusRow(this.items, composer, $changed8);
                return Unit.INSTANCE;
            }
        }
    }
}
