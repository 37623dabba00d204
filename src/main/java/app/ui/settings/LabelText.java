/*
 * Draws the given string as a small, semibold white label with padding. It serves as composable
 * content that takes only the composer and changed flags.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelText implements Function2 {
    /**
     * The text is captured when the lambda is built, so a different string needs a new instance.
     */
    public final /* synthetic */ String text;

    public /* synthetic */ LabelText(String str) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The whole body is skipped when the low two bits say nothing changed and the composer
        // allows skipping. The text is then not redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls run only while a composition trace is being recorded, and each start is
            // paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1064255608, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$CreatorProgramScreenKt.lambda-5.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreatorProgramScreen.kt:267)");
            }
            // Padding is 12 dp horizontally and 6 dp vertically. The style is the theme's
            // labelSmall, and the explicit white colour and semibold weight take precedence over
            // it.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(6)), Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 197040, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
