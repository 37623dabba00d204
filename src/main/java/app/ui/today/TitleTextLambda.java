/*
 * Composable body that draws the current value of a captured MutableState as a white,
 * medium-weight title in the titleSmall style, padded 22dp horizontally and 12dp vertically.
 * Unlike the singleton bodies it holds a field, so each instance is tied to one title state.
 */
package app.ui.today;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleTextLambda implements Function2 {
    public final MutableState titleState;

    public TitleTextLambda(MutableState mutableState) {
        this.titleState = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i4) {
        // When the low two bits of the changed mask are 2 and the composer may skip, the title
        // from the previous composition is kept.
        if ((i4 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key -1879055125 labels this body's trace events, and tracing calls are
                // made only while a trace is in progress.
                ComposerKt.traceEventStart(-1879055125, i4, -1, "com.prirozo.app.ui.today.TodayScreen.<anonymous>.<anonymous>.<anonymous> (TodayScreen.kt:445)");
            }
            // Reading the state during composition subscribes this body to it, so a new title
            // triggers recomposition. The value is cast to String, so the state must hold a
            // String.
            TextKt.Text__4IGK_g((String) this.titleState.getValue(), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(22), Dp.constructor_impl(12)), Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleSmall(), composer, 197040, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
