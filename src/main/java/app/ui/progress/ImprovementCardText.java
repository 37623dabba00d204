/*
 * Composable body drawing a short caller-supplied label in semi-bold small label style. It uses
 * the captured colour and pads the text 8 dp horizontally and 3 dp vertically. Like the other
 * bodies here, it skips when the changed mask allows and wraps drawing in trace markers only while
 * tracing is active.
 */
package app.ui.progress;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ImprovementCardText implements Function2 {
    public final String text;
    /**
     * Packed Compose colour value used as the text colour; no theme colour is applied.
     */
    public final long color;

    public ImprovementCardText(String str, long color) {
        this.text = str;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping requires both the low-bit pattern 2 in the mask and the composer's consent.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-96378338, intValue, -1, "com.prirozo.app.ui.progress.ImprovementCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:808)");
            }
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // The semi-bold weight replaces the labelSmall weight, and the padding is 8 dp
            // horizontally and 3 dp vertically.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), this.color, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
