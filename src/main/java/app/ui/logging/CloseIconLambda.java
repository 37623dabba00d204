/*
 * Draws the filled close icon at a fixed 14 dp size with no content description, as a stateless
 * composable body shared through INSTANCE; MealLogLambdas registers it as mealLambda3 under the
 * key its trace event also uses.
 */
package app.ui.logging;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // Low bits of 2 mean nothing changed and no force, so with skipping allowed the previous
        // output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1055777112, intValue, -1, "com.samplehealth.app.ui.logging.ComposableSingletons$MealLogScreenKt.lambda-3.<anonymous> (MealLogScreen.kt:439)");
        }
        // The size comes from the modifier, so changing 14 here changes only this icon.
        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(14)), 0L, composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
