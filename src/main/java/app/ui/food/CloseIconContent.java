/*
 * Singleton composable body that draws the filled close icon at 22 dp square, with a localized
 * content description and the theme's onSurfaceVariant tint.
 */
package app.ui.food;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;

import kotlin.Unit;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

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
                // This is the same key that FoodScreenComposables.lambda3 uses to wrap INSTANCE.
                ComposerKt.traceEventStart(1115947133, i, -1, "com.example.app.ui.food.ComposableSingletons$FoodPhotoRecognizeScreenKt.lambda-3.<anonymous> (FoodPhotoRecognizeScreen.kt:674)");
            }
            // size(22 dp) sets both width and height, so the icon is square whatever the intrinsic
            // size of the vector.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), Localizer.localize("关闭"), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(22)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
