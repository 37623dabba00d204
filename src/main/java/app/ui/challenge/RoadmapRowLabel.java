/*
 * Draws a medium-weight text label with a string and colour chosen by the caller. It uses the
 * labelSmall style, is padded 8 dp horizontally and 3 dp vertically, and skips when its changed
 * flags show nothing changed.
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

public final class RoadmapRowLabel implements Function2 {
    /**
     * Compose colour as a packed long, handed to Text unchanged. It is captured together with the
     * text at construction.
     */
    public final long $color;
    public final String $text;

    public RoadmapRowLabel(String str, long j) {
        this.$text = str;
        this.$color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags are 2 and the composer is skipping, the whole
        // Text is bypassed through skipToGroupEnd; otherwise it is emitted anew.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1946434352, intValue, -1, "com.prirozo.app.ui.challenge.RoadmapRow.<anonymous>.<anonymous> (ChallengeHistoryScreen.kt:313)");
            }
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            FontWeight.Companion companion = FontWeight.Companion;
            FontWeight medium = companion.getMedium();
            // Besides the font weight, this 8 by 3 dp padding is the only difference from
            // HistoryEntryLabel, which uses 10 by 5 dp.
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3));
            long j = this.$color;
            TextKt.Text__4IGK_g(this.$text, modifier, j, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65496);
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
