/*
 * Shows a small localized badge label, based on the theme's labelSmall style but with an explicit
 * 10 sp size and Medium weight, colored onSurfaceVariant and padded 6 dp horizontally and 3 dp
 * vertically. The typography and the color scheme are both read with the same
 * MaterialTheme.$stable value during composition. INSTANCE is shared and holds no state, and the
 * untyped invoke unboxes the change mask before delegating.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComingSoonLabel implements Function2 {
    public static final ComingSoonLabel INSTANCE = new ComingSoonLabel();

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
            ComposerKt.traceEventStart(-1761202250, i, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-32.<anonymous> (GutBrainTrainingScreen.kt:2044)");
        }
        String localized = Localizer.localize("即将上线");
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int stable = MaterialTheme.$stable;
        // labelSmall is only the base style: the fontSize and fontWeight passed to Text below take
        // precedence over the values it carries.
        TextStyle labelSmall = materialTheme.getTypography(composer, stable).getLabelSmall();
        // Size 10 sp is set directly, so the label keeps that size even if the theme's labelSmall
        // changes.
        TextKt.Text__4IGK_g(localized, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(3)), materialTheme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU(), TextUnitKt.getSp(10), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 199728, 0, 65488);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
