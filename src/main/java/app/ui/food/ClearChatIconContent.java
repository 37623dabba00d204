/*
 * Singleton composable body that draws the filled delete-sweep icon with a localized content
 * description, tinted with the theme's onSurfaceVariant colour.
 */
package app.ui.food;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteSweepKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;

import kotlin.Unit;

public final class ClearChatIconContent implements Function2 {
    public static final ClearChatIconContent INSTANCE = new ClearChatIconContent();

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
                // This is the same key that ComposableSingletons$AIFoodQueryScreenKt.lambda3 uses
                // to wrap INSTANCE.
                ComposerKt.traceEventStart(984784298, i, -1, "com.example.app.ui.food.ComposableSingletons$AIFoodQueryScreenKt.lambda-3.<anonymous> (AIFoodQueryScreen.kt:204)");
            }
            // Unlike the back arrow, this icon gets an explicit tint read from MaterialTheme on
            // each composition, so the tint follows theme changes.
            IconKt.Icon_ww6aTOc(DeleteSweepKt.getDeleteSweep(Icons.Filled.INSTANCE), Localizer.localize("清空对话"), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
