/*
 * Composable body that shows the captured error message as small body text in the theme's
 * onErrorContainer colour, with 12 dp of horizontal padding and 6 dp of vertical padding. It
 * reuses earlier output when Compose allows skipping, and it emits trace events only while tracing
 * is on.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorTextLambda implements Function2 {
    /**
     * The constructor stores the message without any checks, and it is shown exactly as given.
     */
    public final String $error;

    public ErrorTextLambda(String str) {
        this.$error = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer may skip, the group closes without
        // redrawing the text.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1859055733, intValue, -1, "com.prirozo.app.ui.food.FoodDetailContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FoodSearchScreen.kt:723)");
            }
            String str = this.$error;
            Modifier modifierPadding = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(6));
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
            // The colour is read from the current theme on each draw, so it follows theme changes.
            long textColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnErrorContainer_0d7_KjU();
            // The mask 65528 (0xFFF8) clears only the low three bits, so text, modifier and colour
            // are used, and the 0L size is ignored in favour of the bodySmall size; 48 holds the
            // value 6 in the second 3-bit group, the one for the modifier.
            TextKt.Text__4IGK_g(
                str,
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
