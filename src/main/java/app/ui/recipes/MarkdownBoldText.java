/*
 * Renders the captured string as a small bold label: bold weight, labelSmall style and
 * onPrimaryContainer colour, padded 7 dp horizontally and 4 dp vertically. invoke follows the same
 * content-slot steps as the other labels: skip when allowed, otherwise emit one Text between
 * optional trace calls.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MarkdownBoldText implements Function2 {
    /**
     * The only captured value. Colour and style come from MaterialTheme at composition time, so a
     * theme change restyles the label without a new instance.
     */
    public final String $text;

    public MarkdownBoldText(String str) {
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and the composer is skipping, this call emits nothing
        // and keeps what was drawn before.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2126121562, intValue, -1, "com.prirozo.app.ui.recipes.AiRecipeMarkdown.<anonymous>.<anonymous>.<anonymous> (AiRecipeResultScreen.kt:240)");
            }
            // Padding is given as horizontal then vertical (7 dp, 4 dp), and the colour is looked
            // up on each composition rather than stored.
            TextKt.Text__4IGK_g(this.$text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(7), Dp.constructor_impl(4)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimaryContainer_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
