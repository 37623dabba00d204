/*
 * Composable body that shows one captured string as a large bold title. It is built as a Function2
 * so it can be passed wherever a composable content lambda taking a composer and changed flags is
 * expected. On each call it checks the changed mask, reads the current theme's titleLarge style
 * and draws the text.
 */
package app.ui.assessment;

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

public final class BoldTitleText implements Function2 {
    public final String text;

    public BoldTitleText(final String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer composer2 = (Composer) composer;
        final int intValue = ((Number) changed).intValue();
        // The body is skipped only when the low two bits are 2 and the composer is skipping. For
        // example, changed = 2 skips, while changed = 0 draws.
        if ((intValue & 0x3) != 0x2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2038137694, intValue, -1, "com.prirozo.app.ui.assessment.ResultContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AssessmentResultScreen.kt:292)");
            }
            final String text = this.text;
            // The typography is read from the theme on every run, so a theme change shows on the
            // next recomposition.
            final TextStyle titleLarge = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleLarge();
            final FontWeight.Companion companion = FontWeight.Companion;
            final Modifier companion2 = Modifier.Companion;
            // Padding is 10 dp horizontal and 4 dp vertical. The bold weight passed here overrides
            // the weight that titleLarge carries.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(companion2, Dp.constructor_impl(10), Dp.constructor_impl(4)), 0L, 0L, null, companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, composer2, 196656, 0, 65500);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
