/*
 * Draws the auto-mirrored filled back arrow, labelled for accessibility by a string resource, as a
 * stateless composable body with no captured fields.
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

public final class BackIconLambda implements Function2 {
    /**
     * A single shared instance serves every call; MealLogLambdas wraps it as mealLambda1 under the
     * same key that traceEventStart reports below.
     */
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // Skips when the low two mask bits equal 2 and the composer allows skipping: a mask of 2
        // skips, while 3 (force bit set) renders again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1087713017, intValue, -1, "com.samplehealth.app.ui.logging.ComposableSingletons$MealLogScreenKt.lambda-1.<anonymous> (MealLogScreen.kt:241)");
        }
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820544, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
