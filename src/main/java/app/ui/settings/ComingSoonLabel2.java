/*
 * Renders a small muted label with localized text as a stateless composable singleton. It reads
 * the Material typography and colour scheme from the theme on every composition that is not
 * skipped, then draws one Text.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComingSoonLabel2 implements Function2 {
    public static final ComingSoonLabel2 INSTANCE = new ComingSoonLabel2();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 together with a skipping composer mean nothing changed, so the
        // previous output of the whole group is reused.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1638283995, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-16.<anonymous> (GutBrainTrainingScreen.kt:1078)");
            }
            String text = Localizer.localize("即将上线");
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle labelSmall = theme.getTypography(composer, themeStable).getLabelSmall();
            long onSurfaceVariant = theme.getColorScheme(composer, themeStable).getOnSurfaceVariant_0d7_KjU();
            // The explicit 9 sp size overrides the size in the label style. Mask 65520 sets bits 4
            // to 15, leaving text, modifier, colour, size and style explicit. Changed 3120 is
            // binary 11 at bit 4 plus binary 11 at bit 10, marking the modifier and size slots as
            // static.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2)), onSurfaceVariant, TextUnitKt.getSp(9), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 3120, 0, 65520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
