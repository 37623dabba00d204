/*
 * Composable content lambda that shows how many articles are still upcoming, as a small padded
 * label. The count captured at construction fills a localized template, which is drawn with the
 * theme's labelSmall style in the onSurfaceVariant color, padded 10 dp horizontally and 4 dp
 * vertically.
 */
package app.ui.knowledge;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import app.i18n.Localizer;

import kotlin.Unit;

public final class UpcomingCountLabel implements Function2 {
    public final int count;

    public UpcomingCountLabel(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips when the low two bits of changed are 2 and the composer is skipping; any other
        // value, e.g. changed 1, redraws the label.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1783094000, changed, -1, "com.prirozo.app.ui.knowledge.KnowledgeHeroCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KnowledgeHubScreen.kt:425)");
            }
            Context context = Localizer.appContext;
            // The count replaces {0} in the template; with count 3 the text is that template with
            // 3 in its place. A zero count still shows a label.
            String text = Localizer.localize("{0} 篇即将上线", this.count);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle labelSmall = materialTheme.getTypography(composer, stable).getLabelSmall();
            long onSurfaceVariant = materialTheme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU();
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(4)), onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
