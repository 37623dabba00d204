/*
 * Draws caller-supplied text in labelSmall, semi-bold, padded 8 dp horizontally and 2 dp
 * vertically, in the onPrimary colour of a captured ColorScheme. Both values are fixed at
 * construction, so a different label needs a new instance. invoke emits the text, or skips the
 * group when Compose allows.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SchemeTextContent implements Function2 {
    /**
     * Only the onPrimary colour of this scheme is read, each time the content draws.
     */
    public final ColorScheme $scheme;
    public final String $text;

    public SchemeTextContent(ColorScheme scheme, String text) {
        this.$scheme = scheme;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1007750923, intValue, -1, "com.prirozo.app.ui.recipes.AiRecommendSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecipesScreen.kt:439)");
            }
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            FontWeight.Companion companion = FontWeight.Companion;
            // Mask 65496 (0xFFD8) marks positions 0–2 and 5, plus style at 16, as supplied, so the
            // explicit colour and semi-bold weight override what labelSmall would give.
            TextKt.Text__4IGK_g(this.$text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(2)), this.$scheme.getOnPrimary_0d7_KjU(), 0L, null, companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 0x30030, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
