/*
 * Compose content lambda that shows the error text from a captured ReadyState. invoke unboxes the
 * change flags, skips when allowed and wraps the body in optional trace events. It draws a Text
 * padded 12 dp on every side, in the theme's onErrorContainer color with bodySmall style.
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

/* compiled from: InviteFriendsScreen.kt */
public final class InviteMessageText implements Function2 {
    public final ReadyState $content;

    public InviteMessageText(ReadyState readyState) {
        this.$content = readyState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        return invoke((Composer) composer, ((Number) obj).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // Skips only when the low two bits equal 2 and the composer allows skipping. For example,
        // flags 6 give 6 & 3 = 2, while 7 gives 3 and forces the body to run.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1075477444, i, -1, "com.prirozo.app.ui.settings.InviteContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InviteFriendsScreen.kt:236)");
        }
        // Theme color and typography are looked up through the composer on each run, so a theme
        // change restyles the text.
        TextKt.Text__4IGK_g(this.$content.getError(), PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnErrorContainer_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 48, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
