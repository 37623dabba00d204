/*
 * Draws the auto-mirrored filled back-arrow icon, with its content description read from a string
 * resource. It captures no state, so the one shared INSTANCE serves every call site.
 */
package app.ui.logging;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BackArrowIcon implements Function2 {
    public static final BackArrowIcon INSTANCE = new BackArrowIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed mask equal to 2 mean no input changed. When the composer
        // also allows skipping, the group is skipped and the icon from the last composition stays
        // on screen.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-547230900, intValue, -1, "com.prirozo.app.ui.logging.ComposableSingletons$BowelLogScreenKt.lambda-1.<anonymous> (BowelLogScreen.kt:160)");
            }
            // The description is looked up through the composer, so it follows the current locale
            // and resource configuration.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820544, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
