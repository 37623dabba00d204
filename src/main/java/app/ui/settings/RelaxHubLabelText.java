/*
 * Compose content lambda that draws the captured string $v as a small label. It uses 8 dp
 * horizontal and 4 dp vertical padding, the theme's primary color, medium font weight and
 * labelSmall typography. invoke unboxes the change flags from the boxed Number before the typed
 * overload runs.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/* compiled from: RelaxationHubScreen.kt */
public final class RelaxHubLabelText implements Function2 {
    public final String $v;

    public RelaxHubLabelText(String text) {
        this.$v = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        return invoke((Composer) composer, ((Number) obj).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // Same skip rule as the other labels: the low two bits must equal 2 and the composer must
        // permit skipping. For example, flags 2 may skip, while flags 1 give 1 & 3 = 1 and run.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Tracing brackets the body only while a trace is active, and the end call must stay
            // paired with this start.
            ComposerKt.traceEventStart(1559068836, i, -1, "com.prirozo.app.ui.settings.RelaxHubCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RelaxationHubScreen.kt:218)");
        }
        TextKt.Text__4IGK_g(this.$v, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(4)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 1, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 196656, 3072, 57304);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
