/*
 * Draws a short bold badge label in Compose. When invoke is called with a composer, it either
 * skips, or draws the stored text with fixed padding, size, weight and colour, wrapped in trace
 * events while tracing is active.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;

public final class BadgeText implements kotlin.jvm.functions.Function2 {
    public final String text;

    public BadgeText(String inactiveText) {
        this.text = inactiveText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the two low bits of the changed mask equal 2 and the composer allows skipping, the
        // earlier output is kept and the group is closed; otherwise the text is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1771591893, intValue, -1, "com.prirozo.app.ui.components.D2MembershipGateCard.<anonymous>.<anonymous>.<anonymous> (MembershipGate.kt:465)");
            }
            String welcomback = text;
            // Nine dp horizontal and four dp vertical padding around the label.
            Modifier padding = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(9), Dp.constructor_impl(4));
            long sp = TextUnitKt.getSp(11.5d);
            long sp2 = TextUnitKt.getSp(14);
            FontWeight bold = FontWeight.Companion.getBold();
            long color = ColorKt.Color(4293581758L);
            int staticCacheParameter = 200112;
            // By argument position, 11.5 sp is the font size and 14 sp is the line height; the
            // trailing ints are passed as fixed values.
            TextKt.Text__4IGK_g(welcomback, padding, color, sp, null, bold, null, 0L, null, null, sp2, 0, false, 0, 0, null, null, composer, staticCacheParameter, 6, 130000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
