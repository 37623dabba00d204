/*
 * Draws the current tip text of a CheerFeedback as one centered Text in the theme's
 * onPrimaryContainer color and bodyMedium style, taking a Composer and an int of change flags.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PullToCheerTextLambda implements Function2 {
    public final CheerFeedback state;

    public PullToCheerTextLambda(CheerFeedback cheerFeedback) {
        this.state = cheerFeedback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // With the low two bits equal to 2 and skipping allowed, skipToGroupEnd keeps the previous
        // output and the tip is not read again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1170625994, intValue, -1, "com.prirozo.app.ui.components.PullToCheerOverlay.<anonymous>.<anonymous> (PullToCheerMessages.kt:279)");
            }
            // The tip is read from state on each run, so the shown text is whatever tipText holds
            // then; a value that is not a String throws ClassCastException. Padding is 20 dp
            // horizontal and 10 dp vertical.
            TextKt.Text__4IGK_g((String) this.state.tipText.getValue(), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(20), Dp.constructor_impl(10)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimaryContainer_0d7_KjU(), 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 48, 0, 65016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
