/*
 * Draws a small fixed "Beta" label as a composable body with no parameters, shared through one
 * instance. It skips drawing when Compose reports nothing to redo, and it brackets the drawing
 * with trace events only while a trace is running.
 */
package app.ui.food;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BetaBadgeLambda implements Function2 {
    public static final BetaBadgeLambda INSTANCE = new BetaBadgeLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, earlier
        // output is reused and the group is closed without drawing anything.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key under which FoodComposableSingletons2 registers
                // betaBadge, so trace events match that registered lambda.
                ComposerKt.traceEventStart(-1803064666, intValue, -1, "com.prirozo.app.ui.food.ComposableSingletons$FoodSearchScreenKt.lambda-3.<anonymous> (FoodSearchScreen.kt:212)");
            }
            String str = "Beta";
            Modifier.Companion companion = Modifier.Companion;
            // Adds 6 dp of horizontal padding and 2 dp of vertical padding around the text.
            Modifier modifierPadding = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(6), Dp.constructor_impl(2));
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            long textColor = Color.Companion.getWhite_0d7_KjU();
            // The explicit 10 sp size overrides the font size that the labelSmall style would
            // otherwise supply.
            long textUnitSp = TextUnitKt.getSp(10);
            // The last mask, 65520 (0xFFF0), leaves its low four bits clear, so text, modifier,
            // colour and size are used as passed, while the parameters between size and style fall
            // back to defaults; 3510 packs the value 6 into each of the first four 3-bit groups,
            // one for each of those leading arguments.
            TextKt.Text__4IGK_g(
                str,
                modifierPadding,
                textColor,
                textUnitSp,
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
                3510,
                0,
                65520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
