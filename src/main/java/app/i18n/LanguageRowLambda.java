/*
 * Composable body that emits no UI. It skips when allowed, and otherwise only opens and closes a
 * trace section while tracing is active.
 */
package app.i18n;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class LanguageRowLambda
        implements
            kotlin.jvm.functions.Function2 {
    public static final LanguageRowLambda INSTANCE = new LanguageRowLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The group is skipped only when the low two bits of the flags equal 2 and the composer
        // reports skipping; in every other case the trace calls below run.
        if ((intValue & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(298554780, intValue, -1, "com.prirozo.app.localization.ComposableSingletons$LanguageSettingsRowKt.lambda-1.<anonymous> (LanguageSettingsRow.kt:58)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
