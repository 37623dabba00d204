/*
 * Draws one fixed text label. Invoked as a composable body with a Composer and changed flags, it
 * either skips when nothing changed or emits a Text holding the localized string for its fixed
 * key, in the theme's labelSmall style, padded 8 dp horizontally and 4 dp vertically. It holds no
 * state, so the one shared INSTANCE serves every caller.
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

public final class EmptyBucketLabel implements Function2 {
    public static final EmptyBucketLabel INSTANCE = new EmptyBucketLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0 and 1 of the changed flags equal to 2 mean no input changed. Only in that case,
        // and only while the composer is skipping, is the body bypassed through skipToGroupEnd.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1849464988, intValue, -1, "com.prirozo.app.ui.challenge.ComposableSingletons$ChallengeScreenKt.lambda-38.<anonymous> (ChallengeScreen.kt:1068)");
            }
            String localize = Localizer.localize("空桶");
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(4));
            // Text receives only the string, the padded modifier and the style; every other
            // parameter is passed as a zero or null placeholder.
            TextKt.Text__4IGK_g(localize, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65532);
            if (ComposerKt.isTraceInProgress()) {
                // traceEventEnd pairs with the traceEventStart above and runs only while tracing
                // is in progress; both paths return Unit.
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
