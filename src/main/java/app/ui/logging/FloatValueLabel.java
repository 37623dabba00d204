/*
 * Composable content lambda that draws a SuspectedTrigger's symptomScore as bold small-label text,
 * with 8 dp horizontal and 2 dp vertical padding. The score is formatted with no decimals, so 3.6
 * shows as "4" and 2.4 as "2".
 */
package app.ui.logging;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import java.util.Arrays;

import kotlin.Unit;

public final class FloatValueLabel implements kotlin.jvm.functions.Function2 {
    public final SuspectedTrigger entry;

    public FloatValueLabel(SuspectedTrigger entry) {
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs unless the low two changed bits equal 2 and the composer can skip; in that
        // case skipToGroupEnd keeps the previous output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1303289803, changed, -1, "com.prirozo.app.ui.logging.TriggerRow.<anonymous>.<anonymous> (MealDashboardScreen.kt:680)");
            }
            // String.format uses the default locale, and the score is read from the entry on each
            // composition.
            String score = String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(this.entry.symptomScore)}, 1));
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(2));
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            TextKt.Text__4IGK_g(score, modifier, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65500);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
