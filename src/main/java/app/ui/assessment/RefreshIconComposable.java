/*
 * Draws the filled refresh icon tinted with the theme's primary colour, as a stateless singleton
 * that AssessmentResultLambdas wraps as resultLambda3 under the same key this code traces with.
 */
package app.ui.assessment;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RefreshIconComposable implements Function2 {
    public static final RefreshIconComposable instance = new RefreshIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // Skips to the end of its group, leaving the earlier icon in place, only when the low two
        // bits of the flags are 2 and the composer is skipping.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(232792595, $changed, -1, "com.prirozo.app.ui.assessment.ComposableSingletons$AssessmentResultScreenKt.lambda-3.<anonymous> (AssessmentResultScreen.kt:114)");
            }
            // The content description is localized on each run, so it follows whatever Localizer
            // returns at that moment.
            IconKt.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.Filled.INSTANCE), Localizer.localize("\u91cd\u65b0\u8bc4\u4f30"), null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), $composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
