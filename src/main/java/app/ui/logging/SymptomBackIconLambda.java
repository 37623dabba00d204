/*
 * Draws the auto-mirrored filled back arrow with a content description from a string resource; it
 * renders the same icon and resource as BackIconLambda but reports a different trace key.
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

public final class SymptomBackIconLambda implements Function2 {
    public static final SymptomBackIconLambda INSTANCE = new SymptomBackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // Skips only when the low two mask bits are 2 and the composer is skipping: a mask of 2
        // skips, but 3 does not.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2098072564, intValue, -1, "com.samplehealth.app.ui.logging.ComposableSingletons$DormeToScreenKt.lambda-1.<anonymous> (DormeToScreen.kt:152)");
        }
        // Being auto-mirrored, the arrow flips in right-to-left layouts.
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820544, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
