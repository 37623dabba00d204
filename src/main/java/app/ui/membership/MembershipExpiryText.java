/*
 * Renders an annotated expiry message as centered text in the paywall's tertiary color and picks
 * the font size from the captured flag and date. The constructor captures the three values, and
 * each recompose pass reads them.
 */
package app.ui.membership;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

import java.time.LocalDate;

import kotlin.Unit;

public final class MembershipExpiryText implements Function2 {
    /**
     * $compact and $expiryDate only affect the font size. $text is the only content that is drawn.
     */
    public final boolean $compact;
    public final LocalDate $expiryDate;
    public final AnnotatedString $text;

    public MembershipExpiryText(boolean compact, LocalDate expiryDate, AnnotatedString text) {
        this.$compact = compact;
        this.$expiryDate = expiryDate;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // The body is skipped when the low two changed bits are 2 and the composer is skipping. In
        // that case the text from the previous pass stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1227497627, intValue, -1, "com.prirozo.app.ui.membership.MembershipExpiry.<anonymous> (MembershipSuccessScreen.kt:267)");
            }
            // The font size is 16sp when compact is true or expiryDate is non-null, and 14sp
            // otherwise. For example, compact=false with a null date gives 14sp, and compact=false
            // with any date gives 16sp. The date itself is never displayed here.
            TextKt.Text_IbK3jfQ(this.$text, null, PaywallStyle.INSTANCE.getTertiary_0d7_KjU(), TextUnitKt.getSp(this.$compact || this.$expiryDate != null ? 16 : 14), null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, null, composer, 384, 0, 261618);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
