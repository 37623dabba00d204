/*
 * Draws the auto-mirrored back arrow icon as a stateless composable singleton, shared through
 * WeeklyAssessmentLambdas.weeklyLambda1, whose group key matches the trace key used here.
 */
package app.ui.assessment;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BackIconComposable implements Function2 {
    public static final BackIconComposable instance = new BackIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer reports it may skip; skipToGroupEnd then keeps the icon emitted last time.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(751282230, $changed, -1, "com.prirozo.app.ui.assessment.ComposableSingletons$WeeklyAssessmentScreenKt.lambda-1.<anonymous> (WeeklyAssessmentScreen.kt:97)");
            }
            // The content description comes from a string resource looked up through the composer
            // on each run rather than stored in this singleton.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820544, $composer, 0), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
