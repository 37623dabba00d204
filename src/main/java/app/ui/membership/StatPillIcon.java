/*
 * Composable content that draws a fixed ImageVector as a small icon tinted with the theme's
 * primary color, and skips the work when Compose reports that nothing changed.
 */
package app.ui.membership;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StatPillIcon implements Function2 {
    public final ImageVector $icon;

    public StatPillIcon(ImageVector imageVector) {
        this.$icon = imageVector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Low two bits equal to 2 with skipping allowed means no input changed, so the icon is not
        // redrawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(377345776, i, -1, "com.prirozo.app.ui.membership.StatPill.<anonymous>.<anonymous>.<anonymous> (RenewalReminderCard.kt:355)");
            }
            // Padding comes before size, so the icon is drawn at 16 dp inside 8 dp of padding on
            // each side, a 32 dp footprint (8 + 16 + 8). The null content description leaves the
            // icon without a label for accessibility services.
            IconKt.Icon_ww6aTOc(this.$icon, (String) null, SizeKt.size_3ABfNKs(PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8)), Dp.constructor_impl(16)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
