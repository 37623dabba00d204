/*
 * Content lambda for the small status label in a food row. It maps a tolerance level to a
 * localized text and draws it in the label-small style at 10 sp. The text depends only on the
 * status and the colour only on the error flag, so the two are chosen separately. Skipping and
 * tracing follow the usual composer pattern around the single Text call.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import diet.fodmap.ToleranceLevel;
import app.i18n.Localizer;

public final class FoodRowLabel implements Function2 {

    /**
     * Must be non-null, since a Java switch on a null enum throws NullPointerException.
     */
    public final ToleranceLevel $status;

    public final boolean $isError;

    public FoodRowLabel(ToleranceLevel status, boolean isError) {
        this.$status = status;
        this.$isError = isError;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String s1;
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // If the input is unchanged and the composer may skip, the previous label is kept and
        // nothing is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1916938933, changed, -1, "com.prirozo.app.ui.food.FoodRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FoodSearchScreen.kt:471)");
            }
            // Only INTOLERANT and PARTIAL_WASHOUT get their own text; every other tolerance level
            // falls to the default text.
            switch (this.$status) {
                case INTOLERANT:
                    // Each fixed literal goes through Localizer.localize before it is displayed.
                    s1 = Localizer.localize("❗你已测不耐受");
                    break;
                case PARTIAL_WASHOUT:
                    s1 = Localizer.localize("⚠️ 你需谨慎");
                    break;
                default:
                    s1 = Localizer.localize("你可少量");
                    break;
            }

            long colorScheme;
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            // Example: PARTIAL_WASHOUT with isError false gets the caution text in
            // onTertiaryContainer colour, while INTOLERANT with isError true gets
            // onErrorContainer.
            if (this.$isError) {
                composer.startReplaceGroup(0x7338842);
                colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnErrorContainer_0d7_KjU();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(0x7338B25);
                colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnTertiaryContainer_0d7_KjU();
                composer.endReplaceGroup();
            }
            // Padding is 6 dp horizontal and 2 dp vertical, and the explicit 10 sp font size takes
            // precedence over the size in labelSmall.
            TextKt.Text__4IGK_g(s1, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl((float) 2)), colorScheme, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 0xC30, 0, 0xFFF0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
