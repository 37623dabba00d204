/*
 * Singleton composable body that renders the localized screen title in semi-bold, using the
 * theme's titleLarge style and no modifier.
 */
package app.ui.food;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;

import kotlin.Unit;

public final class PhotoTitleTextContent implements Function2 {
    public static final PhotoTitleTextContent INSTANCE = new PhotoTitleTextContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The group is skipped when the low two bits of the changed flags are 2 and the composer
        // permits skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches the one FoodScreenComposables.lambda2 uses to wrap INSTANCE.
                ComposerKt.traceEventStart(1691884651, i, -1, "com.example.app.ui.food.ComposableSingletons$FoodPhotoRecognizeScreenKt.lambda-2.<anonymous> (FoodPhotoRecognizeScreen.kt:660)");
            }
            // SemiBold is passed as an explicit font weight, so it takes precedence over the
            // weight in titleLarge, while the size still comes from the style.
            TextKt.Text__4IGK_g(Localizer.localize("拍照识别食物"), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge(), composer, 196608, 0, 65502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
