/*
 * Stateless composable body, shared through INSTANCE, that draws the auto-mirrored back-arrow icon
 * with a content description loaded from a string resource. Because the icon is auto-mirrored, it
 * flips in right-to-left layouts.
 */
package app.ui.progress;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    /**
     * Single shared instance: the body captures nothing, so one object serves every call site.
     */
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer reports it can skip,
        // the previous output is kept and nothing is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers are written only while a trace is active, and each start must be
            // matched by the end call below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1003164382, intValue, -1, "com.prirozo.app.ui.progress.ComposableSingletons$ProgressScreenKt.lambda-1.<anonymous> (ProgressScreen.kt:165)");
            }
            // Modifier and tint are left to the Icon defaults.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820544, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
