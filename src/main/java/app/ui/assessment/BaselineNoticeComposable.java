/*
 * Shows a small one-line notice in the current theme's secondary colour, as a stateless composable
 * singleton that WeeklyAssessmentLambdas wraps as weeklyLambda2 under the same key this code
 * traces with.
 */
package app.ui.assessment;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BaselineNoticeComposable implements Function2 {
    public static final BaselineNoticeComposable instance = new BaselineNoticeComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // Skipping happens only when the flags' low two bits are 2 and the composer allows it; any
        // other combination redraws the text.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1837796473, $changed, -1, "com.prirozo.app.ui.assessment.ComposableSingletons$WeeklyAssessmentScreenKt.lambda-2.<anonymous> (WeeklyAssessmentScreen.kt:171)");
            }
            // The text goes through Localizer.localize on every run, gets 10 dp horizontal and 6
            // dp vertical padding, and uses the theme's labelSmall style; colour and style are
            // read from MaterialTheme through the composer, so a theme change redraws it.
            TextKt.Text__4IGK_g(Localizer.localize("\u2728 \u8fd9\u662f\u4f60\u7684\u57fa\u7ebf\u8bc4\u4f30\uff0c\u5c06\u4f5c\u4e3a\u540e\u7eed\u5bf9\u6bd4\u7684\u53c2\u8003\u8d77\u70b9"), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(6)), MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelSmall(), $composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
