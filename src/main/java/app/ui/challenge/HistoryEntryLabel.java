/*
 * Draws a text label with a string and colour chosen by the caller. When invoked with a Composer
 * and changed flags, it skips if nothing changed. Otherwise it emits a semi-bold labelSmall Text
 * padded 10 dp horizontally and 5 dp vertically.
 */
package app.ui.challenge;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HistoryEntryLabel implements Function2 {
    /**
     * Compose colour as a packed long, handed straight to Text. Text and colour are both captured
     * at construction, so changing either needs a new instance.
     */
    public final long $color;
    public final String $text;

    public HistoryEntryLabel(String str, long j) {
        this.$text = str;
        this.$color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The value 2 in the low two bits, with a skipping composer, means nothing changed, so the
        // Text is not emitted again and the group is skipped.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1797671118, intValue, -1, "com.prirozo.app.ui.challenge.HistoryEntryCard.<anonymous>.<anonymous>.<anonymous> (ChallengeHistoryScreen.kt:382)");
            }
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            FontWeight.Companion companion = FontWeight.Companion;
            FontWeight semiBold = companion.getSemiBold();
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(5));
            long j = this.$color;
            // This label differs from RoadmapRowLabel only in semi-bold weight and 10 by 5 dp
            // padding. The font weight is passed here alongside the colour.
            TextKt.Text__4IGK_g(this.$text, modifier, j, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65496);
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
