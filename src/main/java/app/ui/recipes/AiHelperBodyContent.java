/*
 * Renders one fixed, localized line of small body text with 12 dp padding on every side, coloured
 * with the onSurface colour of the ColorScheme captured at construction. Compose calls it as a
 * two-argument function with the current Composer and a changed-flags integer. invoke then either
 * draws the text or skips its group, and wraps the drawing in trace events when tracing is active.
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

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AiHelperBodyContent implements Function2 {
    /**
     * Only the onSurface colour of this scheme is read, on every invocation; the field is final,
     * so a different scheme needs a new instance.
     */
    public final ColorScheme $scheme;

    public AiHelperBodyContent(ColorScheme scheme) {
        this.$scheme = scheme;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Skips only when the low two bits of the flags equal 2 and the composer allows skipping:
        // flags 2 with skipping on go to skipToGroupEnd, while 0, 1 or 3 always draw.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(668664136, intValue, -1, "com.prirozo.app.ui.recipes.AiRecommendSheet.<anonymous>.<anonymous>.<anonymous> (RecipesScreen.kt:486)");
            }
            String text = Localizer.localize("\u4eca\u65e5\u514d\u8d39\u63a8\u8350\u6b21\u6570\u5df2\u7528\u5b8c\uff0c\u5347\u7ea7\u4f1a\u5458\u53ef\u65e0\u9650\u67e5\u8be2\u3002");
            TextStyle bodySmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
            long onSurface_0d7_KjU = this.$scheme.getOnSurface_0d7_KjU();
            TextKt.Text__4IGK_g(text, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), onSurface_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0x30, 0, 65528);
            // The end event is guarded by the same check as the start event, so start and end
            // calls stay balanced.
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
