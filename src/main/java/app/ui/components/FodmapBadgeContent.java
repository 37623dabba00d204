/*
 * Draws a badge's text as one Text in the stored color, with text style and padding chosen by
 * compact; it takes a Composer and an int of change flags.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FodmapBadgeContent implements Function2 {
    public final long color;
    public final boolean compact;
    public final String text;

    public FodmapBadgeContent(long color, String text, boolean compact) {
        this.compact = compact;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the flags equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps what was emitted last time.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(309363537, intValue, -1, "com.prirozo.app.ui.components.BadgeImpl.<anonymous> (FodmapRiskBadge.kt:49)");
            }
            boolean z = this.compact;
            // Each branch gets its own group key, so flipping compact between compositions
            // replaces the group instead of reusing the other branch's slots.
            composer.startReplaceGroup(compact ? -552535106 : -552533794);
            // Compact badges get the bodyMedium style and regular ones labelSmall.
            TextStyle labelSmall = compact ? MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium() : MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            composer.endReplaceGroup();
            // Padding is horizontal then vertical: 14 by 6 dp when compact, 10 by 4 dp otherwise.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(z ? 14 : 10), Dp.constructor_impl(z ? 6 : 4)), this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 0, 0, 65528);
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
