/*
 * Draws the filled Share icon using the same string resource id as ProgressShareIconLambda.
 * WeeklyComposableSingletons.lambda3 wraps this body under key -1845912103. The typed invoke draws
 * the icon unless the low two bits of changed are 2 and the composer is skipping. It brackets the
 * drawing with trace events only while tracing is active.
 */
package app.ui.progress;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WeeklyShareIconLambda implements Function2 {
    public static final WeeklyShareIconLambda INSTANCE = new WeeklyShareIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        if (($changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1845912103, $changed, -1, "com.prirozo.app.ui.progress.ComposableSingletons$WeeklyReportScreenKt.lambda-3.<anonymous> (WeeklyReportScreen.kt:401)");
            }
            // The mask 12 leaves both modifier and tint at their defaults, so, unlike the progress
            // screen's share icon, no theme colour is passed here.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820558, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // On a skipped pass the share icon emitted last time stays in place.
        composer.skipToGroupEnd();
    }
}
