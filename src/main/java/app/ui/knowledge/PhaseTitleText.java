/*
 * Composable content lambda that shows a phase name as a small semi-bold label, padded 8 dp
 * horizontally and 3 dp vertically. Style and text color are read from the current MaterialTheme
 * on every draw, so the label follows theme changes. The phase string captured at construction is
 * passed unchanged to Text.
 */
package app.ui.knowledge;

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

public final class PhaseTitleText implements Function2 {
    public final String phase;

    public PhaseTitleText(String phase) {
        this.phase = phase;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits of changed are 2 and the composer is skipping; e.g.
        // changed 3 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1189127758, changed, -1, "com.prirozo.app.ui.knowledge.PhaseRecommendationSection.<anonymous>.<anonymous>.<anonymous> (KnowledgeHubScreen.kt:724)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle labelSmall = materialTheme.getTypography(composer, stable).getLabelSmall();
            // The semi-bold weight is passed to Text as its own argument next to the labelSmall
            // style, and that argument takes precedence over any weight the style sets.
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            long onPrimary = materialTheme.getColorScheme(composer, stable).getOnPrimary_0d7_KjU();
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3));
            // The text color is onPrimary from the current color scheme.
            TextKt.Text__4IGK_g(this.phase, modifier, onPrimary, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
