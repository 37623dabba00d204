/*
 * Draws a localized week label by passing the captured week number as the single format argument
 * to a fixed key. It uses 10 dp horizontal and 4 dp vertical padding, label-small style and the
 * on-primary-container colour. The usual skip and trace guards wrap the single Text call.
 */
package app.ui.settings;

import android.content.Context;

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

public final class WeekLabelLambda implements Function2 {

    /**
     * Boxed and passed as the {0} argument. There is no offset or range check here, so the number
     * appears as captured.
     */
    public final int $week;

    public WeekLabelLambda(int week) {
        this.$week = week;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        // The group is skipped only when the low two bits equal 2 and the composer allows
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-945693720, intValue, -1, "com.prirozo.app.ui.settings.PhaseTimelineSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileDetailScreen.kt:389)");
            }
            Context context = Localizer.appContext;
            int i = this.$week;
            // The key stays the same and only the week value changes between labels.
            String localize = Localizer.localize("计划第 {0} 周", Integer.valueOf(i));
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl((float) 10), Dp.constructor_impl((float) 4));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i2 = MaterialTheme.$stable;
            // Flag word 48 and mask 65528 match the arguments passed, which are text, modifier,
            // colour and style. They must change with them.
            TextKt.Text__4IGK_g(localize, modifier, materialTheme.getColorScheme(composer, i2).getOnPrimaryContainer_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, i2).getLabelSmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
