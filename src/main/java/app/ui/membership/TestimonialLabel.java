/*
 * Composable content that shows a testimonial's subtype tag as small semi-bold text in a color the
 * caller supplies, and skips when Compose reports no change.
 */
package app.ui.membership;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TestimonialLabel implements Function2 {
    public final Testimonial $testimonial;
    /**
     * Color as a packed long value, passed straight to Text.
     */
    public final long $textColor;

    public TestimonialLabel(Testimonial testimonial, long j) {
        this.$testimonial = testimonial;
        this.$textColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-986518820, i, -1, "com.prirozo.app.ui.membership.TestimonialCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MembershipPaywallScreen.kt:1694)");
            }
            // Padding is 7 dp horizontally and 2 dp vertically around the text. The style comes
            // from the theme's labelSmall, and the explicit color and weight override it;
            // subtypeTag is read on every composition that is not skipped.
            TextKt.Text__4IGK_g(this.$testimonial.subtypeTag, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(7), Dp.constructor_impl(2)), this.$textColor, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 197040, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
