/*
 * Renders a fixed text string in the theme's small label style, in a fixed color, with 8 dp
 * horizontal and 2 dp vertical padding. Both values are captured at construction.
 */
package app.ui.logging;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CaptionText implements Function2 {

    /**
     * Packed Compose color as a long, handed unchanged to Text as its color argument.
     */
    public final long color;

    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // With nothing changed (low bits equal to 2) and skipping allowed, the previous text is
        // kept and nothing is redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2033808493, intValue, -1, "com.prirozo.app.ui.logging.MealDayCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MealDashboardScreen.kt:885)");
            }
            // The padding sits on the Text's own modifier, so the caption gets 8 dp left and right
            // and 2 dp top and bottom inside whatever holds it. The typography is read through the
            // composer, so theme changes reach the label.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(2)), this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public CaptionText(String str, long j) {
        this.text = str;
        this.color = j;
    }
}
