package app.ui.membership;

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

/**
 * Card label slot. Text and color are fixed when the object is built, so changing either needs a
 * new instance.
 */
public final class TestimonialTextLambda implements Function2 {
    public final long $color;
    public final String $text;

    public TestimonialTextLambda(String text, long color) {
        this.$text = text;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Skips only when the low two changed bits equal 2 and the composer allows skipping. Any
        // other value emits the text again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1739883460, intValue, -1, "com.prirozo.app.ui.membership.TestimonialCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MembershipPaywallScreen.kt:1720)");
            }
            // Typography is read during composition, so the label follows theme changes.
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            // 8 dp horizontal and 3 dp vertical padding around the label.
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3));
            long color = this.$color;
            TextKt.Text__4IGK_g(this.$text, modifier, color, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 197040, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
