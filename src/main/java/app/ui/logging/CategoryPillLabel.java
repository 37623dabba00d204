/*
 * Renders a pill's label in the theme's labelMedium style, padded 12 dp horizontally and 6 dp
 * vertically, with the text colour picked from the colour scheme by the captured selected flag.
 * Each instance fixes one label and one selection state, so the caller builds a new one when
 * either changes.
 */
package app.ui.logging;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CategoryPillLabel implements Function2 {
    public final boolean selected;
    public final String label;

    public CategoryPillLabel(boolean selected, String label) {
        this.selected = selected;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // The body is skipped only when the low two mask bits are 2 and the composer permits it;
        // any other value, such as 3, runs it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1170877577, intValue, -1, "com.samplehealth.app.ui.logging.CategoryPill.<anonymous> (MealLogScreen.kt:853)");
        }
        MaterialTheme theme = MaterialTheme.INSTANCE;
        int stable = MaterialTheme.$stable;
        TextStyle labelMedium = theme.getTypography(composer, stable).getLabelMedium();
        // Selected pills use the on-primary color, others the on-surface color
        long textColor;
        if (this.selected) {
            // Each branch opens a replace group with its own key, so flipping selected swaps the
            // group instead of reusing the other branch's slots.
            composer.startReplaceGroup(1451170616);
            textColor = theme.getColorScheme(composer, stable).getOnPrimary_0d7_KjU();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1451172664);
            textColor = theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU();
            composer.endReplaceGroup();
        }
        Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(6));
        // The final default mask leaves every Text parameter not set here at its default.
        TextKt.Text__4IGK_g(this.label, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 48, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
