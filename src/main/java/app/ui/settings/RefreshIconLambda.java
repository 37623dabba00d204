/*
 * A stateless Compose lambda that draws the filled refresh icon with a localized content
 * description, reused through one shared INSTANCE.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import localization.StringResources;

public final class RefreshIconLambda implements Function2 {
    /**
     * Captures nothing, so a single shared instance is enough.
     */
    public static final RefreshIconLambda INSTANCE = new RefreshIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the group when the low two changed bits equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1697238962, intValue, -1, "com.example.app.ui.settings.ComposableSingletons$CreatorProgramScreenKt.lambda-3.<anonymous> (CreatorProgramScreen.kt:169)");
            }
            // Unlike the back arrows, this icon is not auto-mirrored. Default mask 12 leaves the
            // modifier and tint at their defaults.
            IconKt.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.Filled.INSTANCE), StringResources.localize("刷新"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
