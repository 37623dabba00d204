/*
 * Renders a small text label from a fixed literal passed through StringLookup.localize, coloured
 * with the theme's primary colour in the labelSmall style. It is the body that
 * ComposableSingletons wraps as recordedLabelLambda. Like the icon bodies, it skips drawing when
 * the changed mask and the composer allow it.
 */
package app.ui.today;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.i18n.StringLookup;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecordedLabelLambda implements Function2 {
    public static final RecordedLabelLambda INSTANCE = new RecordedLabelLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i4) {
        // The low two bits equal to 2, together with a composer that may skip, mean the previous
        // label stays as it is.
        if ((i4 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key is the same number used for recordedLabelLambda in
                // ComposableSingletons.
                ComposerKt.traceEventStart(-414354712, i4, -1, "com.prirozo.app.ui.today.ComposableSingletons$TodayScreenKt.lambda-22.<anonymous> (TodayScreen.kt:1226)");
            }
            // Padding is 8dp horizontally and 3dp vertically. localize runs again on every
            // composition that is not skipped, because its result is not remembered here.
            TextKt.Text__4IGK_g(StringLookup.localize("已记录"), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
