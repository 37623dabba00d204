/*
 * Draws the auto-mirrored filled back-arrow icon, which flips for right-to-left layouts, with a
 * localized content description. It is a stateless Compose content function. Its shared INSTANCE
 * backs backIconLambda in AiResultScreenLambdas and fourthLambda in RecipesScreenLambdas.
 */
package app.ui.recipes;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ArrowBackIconContent implements Function2 {
    public static final ArrowBackIconContent INSTANCE = new ArrowBackIconContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1169726921, intValue, -1, "com.prirozo.app.ui.recipes.ComposableSingletons$AiRecipeResultScreenKt.lambda-2.<anonymous> (AiRecipeResultScreen.kt:74)");
            }
            String text = Localizer.localize("\u8fd4\u56de");
            // Mask 12 (0b1100) sets bits 2 and 3, so the null modifier and 0L tint take their
            // defaults while the icon and description are used as given.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), text, null, 0L, composer, 0, 12);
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
