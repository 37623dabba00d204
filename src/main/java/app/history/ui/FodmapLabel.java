/*
 * Composable content function that shows a small text label built from the level string, drawn in
 * the given color with 8 dp horizontal and 3 dp vertical padding, using the theme's labelSmall
 * style.
 */
package app.history.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FodmapLabel implements Function2 {
    public final String level;
    public final long color;

    public FodmapLabel(String level, long color) {
        this.level = level;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composition runtime passes the Composer as obj and the change flags as a boxed int
        // in obj2.
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of the change flags equal 2 and the composer reports skipping, the
        // group is skipped and the earlier output stays; otherwise the text is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end run in pairs, only while a trace is in progress, and wrap just
            // the text emission.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(69459362, changed, -1, "com.prirozo.app.ui.history.MealRow.<anonymous>.<anonymous> (LogHistoryScreen.kt:323)");
            }
            // Text is the level followed by " FODMAP"
            TextKt.Text__4IGK_g(this.level + " FODMAP", PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
