/*
 * Draws a short localized label in labelSmall, semi-bold, padded 8 dp horizontally and 3 dp
 * vertically, using a colour fixed when the object is built. It is a Compose content function
 * taking the Composer and the changed flags; invoke either emits the text or skips the group when
 * the flags and composer allow.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PaymentMethodChipContent implements Function2 {
    /**
     * The colour is packed into a long, the form Compose's Color value uses. The field is final,
     * so each colour needs its own instance, and every recomposition of this instance draws the
     * same colour.
     */
    public final long $labelColor;

    public PaymentMethodChipContent(long labelColor) {
        this.$labelColor = labelColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-530758334, intValue, -1, "com.prirozo.app.ui.recipes.AiRecipeEntryCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecipesScreen.kt:901)");
            }
            String text = Localizer.localize("\u4f1a\u5458");
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            FontWeight.Companion companion = FontWeight.Companion;
            // Mask 65496 keeps defaults for everything except text, modifier, colour, weight and
            // style.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), this.$labelColor, 0L, null, companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 0x30030, 0, 65496);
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
