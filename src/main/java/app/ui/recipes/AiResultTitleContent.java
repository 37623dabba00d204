/*
 * Draws a fixed localized title in the titleMedium style with semi-bold weight, with no padding
 * and no explicit colour, as a stateless Compose content function. AiResultScreenLambdas wraps the
 * shared INSTANCE as titleLambda.
 */
package app.ui.recipes;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AiResultTitleContent implements Function2 {
    public static final AiResultTitleContent INSTANCE = new AiResultTitleContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // When the low two bits of the flags are 2 and the composer permits skipping, nothing is
        // drawn and the group is skipped; otherwise the text is emitted.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(47994166, intValue, -1, "com.prirozo.app.ui.recipes.ComposableSingletons$AiRecipeResultScreenKt.lambda-1.<anonymous> (AiRecipeResultScreen.kt:66)");
            }
            String text = Localizer.localize("AI \u98df\u8c31\u7ed3\u679c");
            TextStyle titleMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // Mask 65502 (0xFFDE) clears bits 0 and 5 and leaves bit 16 clear, so text, weight and
            // style come from this call; the null modifier and 0L colour fall back to their
            // defaults.
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 0x30000, 0, 65502);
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
