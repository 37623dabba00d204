/*
 * Draws a slider's current value as bold text out of ten in a colour chosen by the caller; both
 * value and colour are fixed when the instance is made.
 */
package app.ui.assessment;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SliderValueText implements Function2 {
    public final int value;
    /**
     * A packed colour value passed straight to Text as its colour argument.
     */
    public final long color;

    public SliderValueText(int value, long color) {
        this.value = value;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // Skips, keeping the last drawn text, only when the low two bits of the flags are 2 and
        // the composer is skipping.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1639446083, $changed, -1, "com.prirozo.app.ui.assessment.DimensionSlider.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyAssessmentScreen.kt:281)");
            }
            // Builds the label by concatenation, so a value of 7 reads "7 / 10"; padding is 8 dp
            // horizontal and 3 dp vertical, with the theme's labelMedium style.
            TextKt.Text__4IGK_g(this.value + " / 10", PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), this.color, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelMedium(), $composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
