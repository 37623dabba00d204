/*
 * Draws the filled close icon with a localized content description, as a stateless Compose content
 * function. clearIconLambda in RecipesScreenLambdas wraps it under key 685299517.
 */
package app.ui.recipes;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ClearIconContent implements Function2 {
    public static final ClearIconContent INSTANCE = new ClearIconContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Real work happens only when recomposition cannot be skipped; when it can, skipToGroupEnd
        // keeps the composer's group structure in step without emitting the icon.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(685299517, intValue, -1, "com.prirozo.app.ui.recipes.ComposableSingletons$RecipesScreenKt.lambda-5.<anonymous> (RecipesScreen.kt:1062)");
            }
            String text = Localizer.localize("\u6e05\u9664\u641c\u7d22");
            // Mask 12 leaves the modifier and tint at their defaults, so the icon takes the
            // default size and the ambient content colour.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), text, null, 0L, composer, 0, 12);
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
