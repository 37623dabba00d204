/*
 * Compose content lambda that draws the captured $text as a compact label, with 6 dp horizontal
 * and 3 dp vertical padding, the theme's primary color, medium weight and labelSmall typography.
 * It passes an explicit 10 sp font size, which takes precedence over the size in labelSmall, so
 * the label stays 10 sp whatever the theme sets.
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
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/* compiled from: GutBrainTrainingScreen.kt */
public final class SmallLabelText implements Function2 {
    public final String $text;

    public SmallLabelText(String text) {
        this.$text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        return invoke((Composer) composer, ((Number) obj).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // The body is skipped only when (i & 3) == 2 and the composer allows it; for example, i =
        // 10 gives 10 & 3 = 2 and may skip.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-361008506, i, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-21.<anonymous>.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:1216)");
        }
        // Color and typography come from MaterialTheme through the composer, so they follow the
        // nearest enclosing theme.
        TextKt.Text__4IGK_g(this.$text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(3)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), TextUnitKt.getSp(10), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 199728, 0, 65488);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
