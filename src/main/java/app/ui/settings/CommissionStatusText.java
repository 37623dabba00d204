/*
 * Renders the settlement status chip of a commission row. The captured flag picks one of two
 * localized labels and one of two container text colors, and the result is drawn as padded
 * labelSmall text. Unlike the singleton texts in this package, each instance carries its own flag,
 * so a pending row and a settled row need separate objects.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;

import kotlin.Unit;

public final class CommissionStatusText implements kotlin.jvm.functions.Function2 {
    /**
     * Set once at construction. True selects the pending label and the onTertiaryContainer color;
     * false selects the settled label and the onPrimaryContainer color.
     */
    public final boolean $isPending;

    public CommissionStatusText(boolean isPending) {
        this.$isPending = isPending;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2043218715, i, -1, "com.prirozo.app.ui.settings.CommissionRow.<anonymous>.<anonymous>.<anonymous> (CreatorProgramScreen.kt:756)");
        }
        boolean isPending = this.$isPending;
        String localize = isPending ? Localizer.localize("待结算") : Localizer.localize("已结算");
        // The padding is 6 dp horizontally and 2 dp vertically around the label.
        Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2));
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int stable = MaterialTheme.$stable;
        TextStyle labelSmall = materialTheme.getTypography(composer, stable).getLabelSmall();
        long textColor;
        // Each branch reads the color scheme inside its own replace group with a distinct key.
        // When the flag flips, the composer replaces the group instead of matching slots left by
        // the other branch.
        if (isPending) {
            composer.startReplaceGroup(168292702);
            textColor = materialTheme.getColorScheme(composer, stable).getOnTertiaryContainer_0d7_KjU();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(168295741);
            textColor = materialTheme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU();
            composer.endReplaceGroup();
        }
        TextKt.Text__4IGK_g(localize, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
