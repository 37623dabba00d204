/*
 * Singleton composable body that draws the auto-mirrored back arrow icon with a localized content
 * description and the default tint.
 */
package app.ui.food;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;

import kotlin.Unit;

public final class ArrowBackIconContent implements Function2 {
    public static final ArrowBackIconContent INSTANCE = new ArrowBackIconContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // If the low two bits of the changed flags equal 2, the caller reports no changed input.
        // When the composer also allows skipping, the group is skipped and nothing is drawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the key that
                // ComposableSingletons$AIFoodQueryScreenKt.lambda2 uses to register INSTANCE.
                ComposerKt.traceEventStart(-685302759, i, -1, "com.example.app.ui.food.ComposableSingletons$AIFoodQueryScreenKt.lambda-2.<anonymous> (AIFoodQueryScreen.kt:200)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), Localizer.localize("返回"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
