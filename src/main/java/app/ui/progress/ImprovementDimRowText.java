/*
 * Composable body for a single cell of text in an improvement row. It shows the caller's string
 * centred in small label style with medium weight and the captured colour. Padding is tighter than
 * on the card label, 4 dp horizontally and 2 dp vertically, so several cells fit side by side.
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
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ImprovementDimRowText implements Function2 {
    public final String text;
    /**
     * Packed Compose colour value passed through unchanged as the text colour.
     */
    public final long color;

    public ImprovementDimRowText(String str, long color) {
        this.text = str;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when the changed mask's low two bits are 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1995785486, intValue, -1, "com.prirozo.app.ui.progress.ImprovementDimRow.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:989)");
            }
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            FontWeight medium = FontWeight.Companion.getMedium();
            // Centre alignment is the only text option set besides weight and colour; everything
            // else keeps the Text defaults.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(4), Dp.constructor_impl(2)), this.color, 0L, null, medium, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 64984);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
