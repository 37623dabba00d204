/*
 * Turns a symptom change percentage into one of five localized summary sentences and draws it as
 * centred text. The percentage is captured at construction and read on each invocation, so a new
 * instance is needed to show a different value.
 */
package app.ui.assessment;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.i18n.Localizer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResultSummaryText implements Function2 {
    /**
     * Must be non-null: each branch unboxes it with intValue, which throws NullPointerException on
     * null.
     */
    public final Integer percent;

    public ResultSummaryText(Integer percent) {
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(602087750, $changed, -1, "com.prirozo.app.ui.assessment.ResultSummaryScreen.<anonymous>.<anonymous> (WeeklyAssessmentScreen.kt:507)");
            }
            Integer pct = this.percent;
            String summaryLabel;
            // Thresholds are checked from highest down and the first match wins: 50 and above, 25
            // to 49, 1 to 24, exactly 0, then anything negative; for example 30 fails the first
            // test and takes the second branch.
            if (pct.intValue() >= 50) {
                summaryLabel = Localizer.localize("\ud83c\udf89 \u75c7\u72b6\u5927\u5e45\u6539\u5584 {0}%\uff0c\u4f4e FODMAP \u8ba1\u5212\u6548\u679c\u663e\u8457\uff01", pct);
            } else if (pct.intValue() >= 25) {
                summaryLabel = Localizer.localize("\ud83d\udc4f \u75c7\u72b6\u6539\u5584 {0}%\uff0c\u7ee7\u7eed\u4fdd\u6301\uff01", pct);
            } else if (pct.intValue() > 0) {
                summaryLabel = Localizer.localize("\ud83d\udcc8 \u8f7b\u5ea6\u6539\u5584 {0}%\uff0c\u575a\u6301\u8bb0\u5f55\u627e\u5230\u89e6\u53d1\u98df\u7269\u3002", pct);
            } else if (pct.intValue() == 0) {
                // Zero is the only case that passes no value to the localizer.
                summaryLabel = Localizer.localize("\ud83d\udcca \u75c7\u72b6\u4e0e\u57fa\u7ebf\u6301\u5e73\uff0c\u5efa\u8bae\u56de\u987e\u672c\u5468\u996e\u98df\u8bb0\u5f55\u3002");
            } else {
                Context appContext = Localizer.appContext;
                // A negative change is negated before it is passed, so -12 is passed as 12 and the
                // number carries no sign.
                summaryLabel = Localizer.localize("\u26a0\ufe0f \u75c7\u72b6\u8f83\u57fa\u7ebf\u52a0\u91cd {0}%\uff0c\u8bf7\u56de\u987e\u672c\u5468\u9ad8 FODMAP \u6444\u5165\u60c5\u51b5\u3002", Integer.valueOf(-pct.intValue()));
            }
            // All branches share one Text call with 12 dp padding, centred alignment, an 18 sp
            // font size and the theme's bodySmall style.
            TextKt.Text__4IGK_g(summaryLabel, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), TextUnitKt.getSp(18), 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodySmall(), $composer, 48, 6, 63996);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
