/*
 * Draws the given string as a medium label in the theme's onPrimaryContainer colour, with 10 dp
 * horizontal and 4 dp vertical padding. Style and colour are read from MaterialTheme on each run,
 * so they follow theme changes.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileLabelText implements Function2 {
    public final /* synthetic */ String text;

    public /* synthetic */ ProfileLabelText(String str) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer can skip, the previous
        // output stands and nothing below runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-118827860, intValue, -1, "com.prirozo.app.ui.settings.ProfileDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileDetailScreen.kt:273)");
            }
            // Theme lookups need the composer because MaterialTheme reads composition locals. They
            // run before Text so their values are ready as arguments.
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle labelMedium = theme.getTypography(composer, themeStable).getLabelMedium();
            long onPrimaryContainer_0d7_KjU = theme.getColorScheme(composer, themeStable).getOnPrimaryContainer_0d7_KjU();
            Modifier padding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(4));
            // Only text, padding, colour and style are supplied; every other parameter is left at
            // its default.
            TextKt.Text__4IGK_g(this.text, padding_VpY3zN4, onPrimaryContainer_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
