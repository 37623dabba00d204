/*
 * Stateless composable that renders one localized, semibold text label. The shared INSTANCE
 * singleton lets the same lambda object be reused in every composition.
 */
package app.ui.challenge;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import app.i18n.Localizer;
import kotlin.Unit;

public final class ReplaceTestFoodLabel implements kotlin.jvm.functions.Function2 {
    public static final ReplaceTestFoodLabel INSTANCE = new ReplaceTestFoodLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Low two bits equal to 2 with a skipping composer mean nothing changed, so the text is
        // not redrawn.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1487727355, flags, -1, "com.prirozo.app.ui.challenge.ComposableSingletons$ChallengeScreenKt.lambda-37.<anonymous> (ChallengeScreen.kt:980)");
            }
            // Only the text and the semibold weight are set; every other argument stays at its
            // default.
            TextKt.Text__4IGK_g(Localizer.localize("换一种测试食物"), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
