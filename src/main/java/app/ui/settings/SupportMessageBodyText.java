/*
 * Shows one support message's body text with 12 dp of padding, start-aligned and in the theme's
 * bodyMedium style. The message is captured at construction, so each message gets its own
 * instance, and its body is read again every time the body runs. When the changed flags show no
 * change and the composer can skip, the text is not emitted again.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.prirozo.app.data.remote.SupportMessage;

import kotlin.Unit;

public final class SupportMessageBodyText implements kotlin.jvm.functions.Function2 {
    public final SupportMessage $m;

    public SupportMessageBodyText(SupportMessage supportMessage) {
        this.$m = supportMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(259365733, intValue, -1, "com.prirozo.app.ui.settings.CustomerSupportScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomerSupportScreen.kt:493)");
            }
            // padding_3ABfNKs applies the same inset to all four sides, so 12 dp surrounds the
            // text; apart from the text, modifier, alignment and style, the remaining arguments
            // are left at their defaults.
            TextKt.Text__4IGK_g(this.$m.getBody(), PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getStart_e0LSkKk()), 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 48, 0, 65020);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
