/*
 * Renders a stored count as a small text label when Compose invokes it with a Composer and a
 * changed-flag mask. When the low two mask bits equal 2 and the composer is skipping, nothing is
 * emitted and the previous output is kept. Otherwise the text is emitted, wrapped in trace events
 * only while tracing is active.
 */
package app.ui.loghub;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LogOptionCount implements Function2 {
    public final int count;
    public LogOptionCount(int count) { this.count = count; }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // For example, mask 2 with skipping on skips, while mask 3, or skipping off, recomposes.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(505248054, intValue, -1, "com.example.tracker.ui.loghub.LogOption.<anonymous>.<anonymous>.<anonymous> (LogHubSheet.kt:307)");
            }
            // String.valueOf gives the plain decimal with no clamping, so 12 becomes "12" and -1
            // becomes "-1".
            String text = String.valueOf(this.count);
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(7), Dp.constructor_impl(3)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
