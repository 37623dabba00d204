/*
 * Composable body that shows a percentage chip for the mood and stress trend, switching both the
 * text and the colour on the sign of the captured value. Positive values show the number with a
 * percent sign in positiveColor. Zero and negative values show an em dash in negativeColor, so the
 * raw number is never shown when it is not positive.
 */
package app.ui.progress;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MoodStressTrendText implements Function2 {
    /**
     * The only input that decides both the label and its colour.
     */
    public final int percent;
    public final long positiveColor;
    public final long negativeColor;

    public MoodStressTrendText(int i, long positiveColor, long negativeColor) {
        this.percent = i;
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1357999862, intValue, -1, "com.prirozo.app.ui.progress.MoodStressTrendCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:1550)");
            }
            int i = this.percent;
            // For example, 12 becomes "12%", while 0 and -5 both become "—".
            String percentText = i > 0 ? i + "%" : "—";
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            // The same test as the label picks the colour, so a dash is always drawn in
            // negativeColor.
            long j = i > 0 ? this.positiveColor : this.negativeColor;
            // Padding is 6 dp horizontally and 2 dp vertically in labelSmall style.
            TextKt.Text__4IGK_g(percentText, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2)), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
