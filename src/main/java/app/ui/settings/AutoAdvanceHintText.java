/*
 * Shows one small hint line: a fixed source string goes through Localizer.localize and is drawn as
 * bodySmall text, padded 12 dp left and right and 8 dp above and below. INSTANCE is the only
 * instance, so every caller shares one object with no state. The untyped invoke unboxes the change
 * mask, hands it to the typed invoke, which draws or skips, and then returns Unit.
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

public final class AutoAdvanceHintText implements Function2 {
    public static final AutoAdvanceHintText INSTANCE = new AutoAdvanceHintText();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the change mask equal 2 and the composer reports it may skip,
        // the earlier output is kept and nothing is emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(938914135, i, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-31.<anonymous> (GutBrainTrainingScreen.kt:1946)");
        }
        // Black is fixed here rather than read from the color scheme; the theme supplies only the
        // bodySmall style, so the text keeps that color in every theme.
        TextKt.Text__4IGK_g(Localizer.localize("听完自动接下一节，再点可关闭"), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(8)), Color.Companion.getBlack_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 432, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
