/*
 * Composable body that renders a caller-supplied sentence as small body text in the on-surface
 * colour, with 10 dp padding on all sides. Unlike the Bristol hint, it does no localisation or
 * formatting, so the string must arrive ready to show.
 */
package app.ui.progress;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FodmapCorrelationText implements Function2 {
    /**
     * Shown verbatim; any translation or number formatting has to happen before construction.
     */
    public final String text;

    public FodmapCorrelationText(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when the changed mask's low two bits are 2 and the composer allows it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1453197153, intValue, -1, "com.prirozo.app.ui.progress.FodmapCorrelationCard.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:2035)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            // Colour and style come from the current MaterialTheme, so the text follows theme
            // changes.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10)), materialTheme.getColorScheme(composer, i).getOnSurface_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, i).getBodySmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
