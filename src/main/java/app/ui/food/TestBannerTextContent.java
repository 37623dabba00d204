/*
 * Singleton composable body that renders a small localized badge label in the theme's
 * onTertiaryContainer colour with a 10 sp font, padded 6 dp horizontally and 2 dp vertically.
 */
package app.ui.food;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;

import kotlin.Unit;

public final class TestBannerTextContent implements Function2 {
    public static final TestBannerTextContent INSTANCE = new TestBannerTextContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The group is skipped when the low two bits of the changed flags are 2 and the composer
        // permits skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(675839202, i, -1, "com.example.app.ui.food.ComposableSingletons$FoodSearchScreenKt.lambda-10.<anonymous> (FoodSearchScreen.kt:454)");
            }
            String text = Localizer.localize("🧪 本周测试中");
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            // Theme values are read through the composer on each composition, so the colour and
            // base style follow theme changes.
            TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
            long onTertiaryContainer = theme.getColorScheme(composer, stable).getOnTertiaryContainer_0d7_KjU();
            // The explicit 10 sp size overrides the font size in labelSmall, while the rest of
            // labelSmall still applies. The colour argument likewise takes precedence over the
            // style's colour.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2)), onTertiaryContainer, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 3120, 0, 65520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
