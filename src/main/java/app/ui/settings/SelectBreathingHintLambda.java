/*
 * Composes a fixed localized hint paragraph in small body type, using the theme's onSurfaceVariant
 * color and 12 dp of padding on every side. It captures nothing, so INSTANCE is shared.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SelectBreathingHintLambda implements Function2 {
    public static final SelectBreathingHintLambda INSTANCE = new SelectBreathingHintLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(876750506, changed, -1, "com.prirozo.app.ui.settings.ComposableSingletons$BreathingTechniqueListScreenKt.lambda-3.<anonymous> (BreathingTechniqueListScreen.kt:209)");
            }
            // The full Chinese sentence is the localization key, so editing its wording changes
            // which entry is looked up.
            String strLocalize = Localizer.localize("选择一种呼吸节律开始练习。每种技巧作用不同，建议先从「共振呼吸」入门。");
            Modifier.Companion companion = Modifier.Companion;
            // Color and typography are read from MaterialTheme through the composer, so they
            // follow whichever theme is current at composition time.
            long onSurfaceVariant = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
            int i = MaterialTheme.$stable;
            // padding_3ABfNKs applies one value to all four sides. The style is bodySmall, and the
            // explicit color argument takes precedence over the style's own color.
            TextKt.Text__4IGK_g(strLocalize, PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(12)), onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, i).getBodySmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
