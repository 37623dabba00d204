/*
 * Draws a step counter such as "2 / 5" for a coach tooltip. When invoke is called, it either
 * skips, or renders the position and total as small semibold text in the theme's primary colour.
 * The drawing is wrapped in trace events while tracing is active.
 */
package app.ui.components;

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

public final class TooltipLabelContent implements kotlin.jvm.functions.Function2 {
    public final int position;
    public final int newEntry;

    public TooltipLabelContent(int pos, int count) {
        this.position = pos;
        this.newEntry = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Number changed = (Number) changedArg;
        // When the two low bits of changed equal 2 and the composer allows skipping, nothing is
        // drawn and the group is closed.
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2002956799, changed.intValue(), -1, "com.prirozo.app.ui.components.CoachTooltipCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeCoachmark.kt:328)");
            }
            // For position 3 and newEntry 7 the label reads "3 / 7". No range check is made, so 0,
            // or a position above the total, prints as given.
            String securePrefs = position + " / " + newEntry;
            long j = 8;
            // Eight dp horizontal and three dp vertical padding.
            Modifier padding = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(j), Dp.constructor_impl(3));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int $stable = MaterialTheme.$stable;
            // labelSmall supplies the base style, and the explicit weight and colour arguments
            // override it.
            TextStyle outline = materialTheme.getTypography(composer, $stable).getLabelSmall();
            FontWeight primary_0d7_KjU = FontWeight.Companion.getSemiBold();
            long vibrate = materialTheme.getColorScheme(composer, $stable).getPrimary_0d7_KjU();
            int startMillis = 196656;
            TextKt.Text__4IGK_g(securePrefs, padding, vibrate, 0L, null, primary_0d7_KjU, null, 0L, null, null, 0L, 0, false, 0, 0, null, outline, composer, startMillis, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
