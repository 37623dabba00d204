/*
 * Draws the auto-mirrored filled back arrow with a content description from a string resource.
 * WeeklyComposableSingletons.lambda2 wraps this body under the same key, -632883219. The generic
 * invoke unboxes changed from any Number. The typed invoke skips drawing when the low two bits of
 * changed are 2 and the composer is skipping.
 */
package app.ui.progress;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WeeklyBackIconLambda implements Function2 {
    public static final WeeklyBackIconLambda INSTANCE = new WeeklyBackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        if (($changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632883219, $changed, -1, "com.prirozo.app.ui.progress.ComposableSingletons$WeeklyReportScreenKt.lambda-2.<anonymous> (WeeklyReportScreen.kt:387)");
            }
            // The mask 12 sets bits 2 and 3, so both the null modifier and the 0L tint are
            // replaced by defaults. The auto-mirrored icon flips in right-to-left layouts.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820544, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // On a skipped pass the back arrow emitted last time stays in place.
        composer.skipToGroupEnd();
    }
}
