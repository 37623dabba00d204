/*
 * Composable content that draws one label string as white semi-bold text in the theme's
 * labelMedium style. The text is padded 10 dp left and right and 4 dp above and below. The text is
 * fixed when the object is built, so each distinct label needs its own instance.
 */
package app.ui.onboarding;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ResultLabelContent implements Function2 {
    public final String text;

    public ResultLabelContent(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the low two flag bits are 2 and the composer is skipping, nothing changed, so the
        // previous output is kept.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events wrap the drawing only while a trace is being recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-340251028, changedFlags, -1,
                        "com.prirozo.app.ui.onboarding.ResultStep.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnboardingScreen.kt:1445)");
            }
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10),
                    Dp.constructor_impl(4));
            TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable)
                    .getLabelMedium();
            long white = Color.Companion.getWhite_0d7_KjU();
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // The colour and weight given here take precedence over those in labelMedium; the zero
            // and null arguments leave the other Text options at their defaults.
            TextKt.Text__4IGK_g(this.text, modifier, white, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, labelMedium, composer, 197040, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
