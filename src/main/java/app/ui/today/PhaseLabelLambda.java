/*
 * Composable lambda that captures a week number and renders it as a small semibold plan-week
 * label. It uses the theme's onPrimaryContainer color and labelSmall style, with 12 dp horizontal
 * and 4 dp vertical padding.
 */
package app.ui.today;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;
import localization.StringLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhaseLabelLambda implements Function2 {
    /**
     * Fixed at construction, so showing another week needs a new instance.
     */
    public final int week;

    public PhaseLabelLambda(int week) {
        this.week = week;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        // Redraws unless the low two bits of $changed equal 2 while the composer is skipping. For
        // example, $changed 2 skips and $changed 0 renders.
        if ((($changed2 & 3) != 2) || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-46747565, $changed2, -1, "com.prirozo.app.ui.today.PhaseCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TodayScreen.kt:809)");
            }
            Context context = Localizer.appContext;
            // The week is boxed and passed as the template's {0} argument. For week 3 the label
            // carries 3 in that slot.
            String weekLabel = StringLookup.localize("计划第 {0} 周", Integer.valueOf(this.week));
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getLabelSmall();
            // Only text, modifier, color, font weight and style carry values. The zero, null and
            // false arguments in between, with the trailing flags, leave the other Text parameters
            // unset.
            TextKt.Text__4IGK_g(
                    weekLabel,
                    PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(4)),
                    MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable).getOnPrimaryContainer_0d7_KjU(),
                    0L,
                    null,
                    FontWeight.Companion.getSemiBold(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelSmall,
                    $composer2,
                    196656,
                    0,
                    65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
