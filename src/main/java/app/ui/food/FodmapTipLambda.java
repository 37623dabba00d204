/*
 * Composable body that renders the tip of a captured FodmapFood, with a fixed symbol and a space
 * in front, as medium body text in the theme's onSurface colour with 12 dp of padding on every
 * side. The skip check and trace handling match the other text bodies in this package.
 */
package app.ui.food;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.prirozo.app.data.model.FodmapFood;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FodmapTipLambda implements Function2 {
    /**
     * getChineseTip is read again on each draw, so the shown text follows the food's current tip.
     */
    public final FodmapFood $food;

    public FodmapTipLambda(FodmapFood fodmapFood) {
        this.$food = fodmapFood;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(896948855, intValue, -1, "com.prirozo.app.ui.food.FoodDetailContent.<anonymous>.<anonymous> (FoodSearchScreen.kt:738)");
            }
            // Java string concatenation turns a null tip into the text "null" after the prefix.
            String strA = "\uD83D\uDCA1 " + this.$food.getChineseTip();
            // Uses the same 12 dp of padding on every side.
            Modifier modifierPadding = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12));
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
            long textColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU();
            // The mask 65528 clears the low three bits: text, modifier and colour are used, and
            // the font size comes from the bodyMedium style because 0L is passed.
            TextKt.Text__4IGK_g(
                strA,
                modifierPadding,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                48,
                0,
                65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
