/*
 * Draws a localized label in labelMedium, semi-bold, in the theme's primary colour. It is padded
 * horizontally by the medium value of the theme spacing and vertically by 8 dp. It is a stateless
 * Compose content function, and clearLabelLambda in RecipesScreenLambdas wraps its INSTANCE under
 * key 99027729. The literal passed to localize is the same one ClearIconContent uses for its
 * description.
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
import app.ui.theme.ThemeSpacing;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ClearSearchLabelContent implements Function2 {
    public static final ClearSearchLabelContent INSTANCE = new ClearSearchLabelContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(99027729, intValue, -1, "com.prirozo.app.ui.recipes.ComposableSingletons$RecipesScreenKt.lambda-7.<anonymous> (RecipesScreen.kt:1242)");
            }
            String text = Localizer.localize("\u6e05\u9664\u641c\u7d22");
            TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium();
            FontWeight.Companion companion = FontWeight.Companion;
            // The horizontal padding is read from ThemeSpacing on each call, so it follows the
            // current theme, while the vertical 8 dp is fixed. Mask 65496 (0xFFD8) clears bits 0–2
            // and 5, and bit 16 is clear, so text, modifier, colour, weight and style come from
            // this call.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, ThemeSpacing.current(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getMedium_D9Ej5fM(), Dp.constructor_impl(8)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), 0L, null, companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 0x30000, 0, 65496);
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
