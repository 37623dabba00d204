/*
 * Draws a small text label as a composable body. The stored text is shown at 10 sp in the theme's
 * onPrimaryContainer color, with labelSmall as the base style, padded 6 dp horizontally and 2 dp
 * vertically.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReassessmentLabel implements Function2 {
    public final String text;

    public ReassessmentLabel(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer scope = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        if ((changed & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1250839897, changed, -1, "com.prirozo.app.ui.settings.ReassessmentRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:955)");
            }
            String it = this.text;
            // A null text becomes an empty string, so Text always gets a non-null value.
            String displayText = it == null ? "" : it;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            // The explicit 10 sp font size overrides the size in the labelSmall style.
            TextKt.Text__4IGK_g(displayText, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl((float) 2)), materialTheme.getColorScheme(scope, i).getOnPrimaryContainer_0d7_KjU(), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(scope, i).getLabelSmall(), scope, 3120, 0, 65520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
