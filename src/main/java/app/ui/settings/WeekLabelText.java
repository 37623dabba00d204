/*
 * Draws a plan's week label in semi-bold. It holds the WeekPlan captured at construction and reads
 * the label on each composition that is not skipped.
 */
package app.ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeekLabelText implements Function2 {
    public final WeekPlan label;

    public WeekLabelText(WeekPlan weekPlan) {
        this.label = weekPlan;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-51663347, intValue, -1, "com.prirozo.app.ui.settings.GutBrainWeekDetailContent.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:783)");
            }
            // Mask 131038 is 131070 with bit 5 cleared, so the text and font weight are explicit.
            // Changed 196608 puts binary 11 at bit 16, the font weight slot, marking it static.
            TextKt.Text__4IGK_g(this.label.getWeekLabel(), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
