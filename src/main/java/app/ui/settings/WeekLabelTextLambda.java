/*
 * Renders a week card's label text as given, in a small medium-weight style using the theme's
 * primary color. The label is captured at construction.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeekLabelTextLambda implements Function2 {
    public final String weekLabel;

    public WeekLabelTextLambda(String str) {
        this.weekLabel = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The text is redrawn unless the mask's low two bits equal 2 while the composer is
        // skipping. For example, mask 2 with skipping on keeps the old label.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(352304670, intValue, -1, "com.prirozo.app.ui.settings.GBTWeekCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:727)");
            }
            // The label is not localized here. It gets 6 dp horizontal and 3 dp vertical padding,
            // 10 sp size, medium weight and the labelSmall style, whose size and weight are
            // overridden by the explicit ones.
            TextKt.Text__4IGK_g(this.weekLabel, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(3)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), TextUnitKt.getSp(10), null, FontWeight.Companion.getMedium(), null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 199728, 0, 65488);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
