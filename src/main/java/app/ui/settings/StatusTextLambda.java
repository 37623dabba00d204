/*
 * Draws an eating item's badge text in label-small style at medium weight, with 8 dp horizontal
 * and 4 dp vertical padding. The colour is the primary colour when isSafe is true and the error
 * colour otherwise. A replace group around each branch keeps the two colour lookups apart.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StatusTextLambda implements Function2 {

    /**
     * Only getBadge is read from this item.
     */
    public final EatingItem $label;
    /**
     * Picks the colour branch. True gives primary and false gives error.
     */
    public final boolean $isSafe;

    public StatusTextLambda(EatingItem label, boolean isSafe) {
        this.$label = label;
        this.$isSafe = isSafe;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(67020096, intValue, -1, "com.prirozo.app.ui.settings.SafeAvoidCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EatingOutScreen.kt:597)");
            }
            EatingItem label = this.$label;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            TextStyle labelSmall = materialTheme.getTypography(composer, i).getLabelSmall();
            long color;
            if (this.$isSafe) {
                // Each branch opens a replace group with its own key, so Compose can swap the slot
                // content when isSafe flips. Each group must be closed before Text is emitted.
                composer.startReplaceGroup(1462388024);
                color = materialTheme.getColorScheme(composer, i).getPrimary_0d7_KjU();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1462390678);
                color = materialTheme.getColorScheme(composer, i).getError_0d7_KjU();
                composer.endReplaceGroup();
            }
            // Passed to Text as its fontWeight argument, and it takes precedence over the style's
            // weight.
            FontWeight medium = FontWeight.Companion.getMedium();
            // The flag words (196656 and 65496) reflect that fontWeight is supplied as well as the
            // modifier. They must be updated whenever the passed arguments change.
            TextKt.Text__4IGK_g(label.getBadge(), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl((float) 8), Dp.constructor_impl((float) 4)), color, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
