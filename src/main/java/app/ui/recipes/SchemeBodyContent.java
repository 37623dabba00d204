/*
 * Draws caller-supplied text in bodySmall with 12 dp padding on all sides, coloured with the
 * onSurface colour of a captured ColorScheme. The text and scheme are fixed at construction. Each
 * invoke either emits the text or, when the flags and composer allow, skips the group.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SchemeBodyContent implements Function2 {
    public final ColorScheme $scheme;
    /**
     * Shown as is, with no localization step, unlike the fixed-literal contents in this package.
     */
    public final String $text;

    public SchemeBodyContent(ColorScheme scheme, String text) {
        this.$scheme = scheme;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Flags with low bits 2 plus an allowed skip leave the previous output in place; any other
        // combination redraws.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(683424778, intValue, -1, "com.prirozo.app.ui.recipes.AiRecommendSheet.<anonymous>.<anonymous>.<anonymous> (RecipesScreen.kt:466)");
            }
            TextStyle bodySmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
            long onSurface_0d7_KjU = this.$scheme.getOnSurface_0d7_KjU();
            // Mask 65528: text, padding modifier, colour and style come from this call, and the
            // rest keep their defaults.
            TextKt.Text__4IGK_g(this.$text, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), onSurface_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0x30, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
