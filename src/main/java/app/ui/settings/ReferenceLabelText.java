/*
 * Renders a reference's category as a small label in the theme's primary color. It uses labelSmall
 * typography with 10 dp horizontal and 4 dp vertical padding, as a composable body bound to one
 * Reference.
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

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ReferenceLabelText implements Function2 {
    /**
     * The reference is fixed at construction, and its category is read again on each composition.
     */
    public final Reference $reference;

    public ReferenceLabelText(Reference reference) {
        this.$reference = reference;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped when the low two flag bits equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-32789678, intValue, -1, "com.prirozo.app.ui.settings.ReferenceCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReferencesScreen.kt:212)");
            }
            String category = this.$reference.getCategory();
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            TextStyle labelSmall = materialTheme.getTypography(composer, i).getLabelSmall();
            long primary_0d7_KjU = materialTheme.getColorScheme(composer, i).getPrimary_0d7_KjU();
            // The default mask 65528 is 0xFFF8, so bits 0 to 2 are clear and text, modifier and
            // color are supplied. Bits 3 to 15 fall back to defaults, and style (bit 16, outside
            // the mask) is supplied as labelSmall.
            TextKt.Text__4IGK_g(category, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(4)), primary_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
