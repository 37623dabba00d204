/*
 * Composable body for a hint line on the Bristol card. It fills a localized template with the
 * captured percent and renders it as small body text in the theme's on-surface colour, with 10 dp
 * padding on every side. Skipping and trace markers follow the same pattern as the other text
 * bodies in this package.
 */
package app.ui.progress;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;

public final class BristolCardText implements Function2 {
    /**
     * Substituted for the template's {0} placeholder, which is followed by a percent sign, so 62
     * appears as 62% in the sentence.
     */
    public final int percent;

    public BristolCardText(int i) {
        this.percent = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the changed mask's low two bits are 2 and the composer
        // allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(102419507, intValue, -1, "com.prirozo.app.ui.progress.BristolCard.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:1388)");
            }
            Context appContext = Localizer.appContext;
            String m = Localizer.localize("💡 类型 4 占 {0}%，排便状态良好 ✓", this.percent);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            // Colour and typography are read from MaterialTheme during composition, so a theme
            // change restyles the line without new arguments.
            TextKt.Text__4IGK_g(m, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10)), materialTheme.getColorScheme(composer, i).getOnSurface_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, i).getBodySmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
