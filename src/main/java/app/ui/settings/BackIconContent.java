/*
 * Draws the back arrow icon as a shared composable block with no captured state, so the one
 * INSTANCE can serve every caller. invoke takes the Composer and the changed bitmask, skips when
 * allowed, and otherwise emits a single auto-mirrored arrow icon whose content description comes
 * from Localizer.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-46927965, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$RelaxationHubScreenKt.lambda-4.<anonymous> (RelaxationHubScreen.kt:309)");
            }
            // Default mask 12 sets bits 2 and 3, so the modifier and the tint take their defaults.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), Localizer.localize("返回"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
