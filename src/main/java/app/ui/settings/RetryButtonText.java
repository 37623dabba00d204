/*
 * Renders a localized retry label in white, labelMedium style, padded 16 dp horizontally and 6 dp
 * vertically. The shared INSTANCE holds no state. The untyped invoke unboxes the change mask,
 * calls the typed invoke, and returns Unit; the typed invoke returns early when the composer
 * allows it to skip.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryButtonText implements Function2 {
    public static final RetryButtonText INSTANCE = new RetryButtonText();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1090825818, i, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-28.<anonymous> (GutBrainTrainingScreen.kt:1762)");
        }
        // White is fixed rather than taken from the color scheme, so whatever sits behind this
        // text must contrast with white in both light and dark themes.
        TextKt.Text__4IGK_g(Localizer.localize("重试"), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(6)), Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium(), composer, 432, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
