/*
 * Draws a single localized caption in the labelSmall style, padded 6 dp horizontally and 2 dp
 * vertically and tinted with the theme's onPrimary colour, as a stateless Compose content
 * function. RecipeCardLambdas wraps the shared INSTANCE under key 1026803173, the same number this
 * class reports when tracing.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AiHelperTitleContent implements Function2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final AiHelperTitleContent INSTANCE = new AiHelperTitleContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1026803173, intValue, -1, "com.prirozo.app.ui.recipes.ComposableSingletons$RecipeCardKt.lambda-1.<anonymous> (RecipeCard.kt:150)");
            }
            String text = Localizer.localize("AI\u8f85\u52a9\u63a8\u8350");
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            // The default mask 65528 (0xFFF8) clears bits 0 to 2, and bit 16 is clear because the
            // value is below 65536. So text, modifier, colour and style come from this call, and
            // every other Text parameter keeps its default.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 0x30, 0, 65528);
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
