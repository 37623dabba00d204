/*
 * Composes a small label that shows one week plan's label text in the theme's primary color with
 * labelSmall type. Unlike the shared singleton lambdas, each instance captures its own WeekPlan.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WeekHeaderLabelLambda implements Function2 {
    /**
     * Fixed at construction, so showing a different plan needs a new instance.
     */
    public final WeekPlan $header;

    public WeekHeaderLabelLambda(WeekPlan weekPlan) {
        this.$header = weekPlan;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // If bit 0 is set or bit 1 is clear, the body always composes. Otherwise it is skipped
        // whenever the composer allows.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(882538993, changed, -1, "com.prirozo.app.ui.settings.WeekHeaderCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:876)");
            }
            // The label is fetched each time the body runs, not when the lambda is built.
            String str = this.$header.getWeekLabel();
            Modifier.Companion companion = Modifier.Companion;
            long primary_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
            int i = MaterialTheme.$stable;
            // padding_VpY3zN4 takes horizontal then vertical padding, giving 8 dp left and right
            // and 3 dp top and bottom.
            TextKt.Text__4IGK_g(str, PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), primary_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, i).getLabelSmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
