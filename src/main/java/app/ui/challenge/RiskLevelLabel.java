/*
 * Draws the risk-level text for a ChallengeGroup in a given colour. On each composition that is
 * not skipped, it reads the group's risk level, maps it to one of three localized strings and
 * emits it as a labelSmall Text with 8 by 4 dp padding.
 */
package app.ui.challenge;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;
import kotlin.Unit;

public final class RiskLevelLabel implements Function2 {
    public final long $riskColor;
    /**
     * Captured at construction together with the colour. getRiskLevel is called on every invoke
     * that is not skipped, not once at construction.
     */
    public final ChallengeGroup $riskState;

    public RiskLevelLabel(ChallengeGroup group, long j) {
        this.$riskState = group;
        this.$riskColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(784883636, intValue, -1, "com.prirozo.app.ui.challenge.TimelineBarCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChallengeScreen.kt:397)");
            }
            String str = this.$riskState.getRiskLevel();
            // Only the exact strings "high" and "moderate" get their own text. Any other value,
            // including a different spelling or letter case, falls through to the third localized
            // key.
            String localize = str.equals("high") ? Localizer.localize("高风险") : str.equals("moderate") ? Localizer.localize("中等") : Localizer.localize("低风险");
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(4));
            long j = this.$riskColor;
            // Unlike HistoryEntryLabel, no font weight is set here, so Text uses the weight of the
            // labelSmall style.
            TextKt.Text__4IGK_g(localize, modifier, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
