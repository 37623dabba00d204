/*
 * Draws the filled search icon with no content description and default size and tint, as a
 * stateless composable body shared through INSTANCE; MealLogLambdas registers it as mealLambda8
 * under the key its trace event uses.
 */
package app.ui.logging;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // The body is skipped when the low two mask bits are 2 and skipping is allowed; a mask of
        // 3 carries the force bit and draws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-778019935, intValue, -1, "com.samplehealth.app.ui.logging.ComposableSingletons$MealLogScreenKt.lambda-8.<anonymous> (MealLogScreen.kt:745)");
        }
        IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
