/*
 * Draws the filled favourite icon at 16 dp in the theme's primary colour, with no content
 * description, as a stateless Compose content function. favoriteIconLambda in RecipesScreenLambdas
 * wraps it.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FavoriteIconContent2 implements Function2 {
    public static final FavoriteIconContent2 INSTANCE = new FavoriteIconContent2();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1893151072, intValue, -1, "com.prirozo.app.ui.recipes.ComposableSingletons$RecipesScreenKt.lambda-6.<anonymous> (RecipesScreen.kt:1177)");
            }
            // The null description leaves the icon decorative for accessibility services. Default
            // mask 0 marks no parameter as defaulted, so the 16 dp size modifier and the primary
            // tint are both used as given, unlike the other icon contents here.
            IconKt.Icon_ww6aTOc(FavoriteKt.getFavorite(Icons.Filled.INSTANCE), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 0x1B0, 0);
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
