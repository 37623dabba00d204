/*
 * Shows the meal type of a logged meal as semi-bold small label text in the theme's primary color.
 * The label has 10 dp horizontal and 3 dp vertical padding.
 */
package app.ui.logging;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import com.prirozo.app.data.local.entity.MealLogEntity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MealTypeTextContent implements Function2 {

    /**
     * Meal log row whose meal type string is shown. It is fixed for this lambda instance.
     */
    public final MealLogEntity entry;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // An unchanged mask (low bits 2) with skipping allowed keeps the earlier label without
        // reading the entry again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1226390748, intValue, -1, "com.prirozo.app.ui.logging.MealDayCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MealDashboardScreen.kt:872)");
            }
            // The meal type string is shown as stored, with no formatting or translation here.
            String mealType = this.entry.getMealType();
            Modifier modifierPadding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(3));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            // Typography and colors are read through the composer from MaterialTheme, so the
            // label's style and color follow the active theme.
            TextStyle labelSmall = materialTheme.getTypography(composer, i).getLabelSmall();
            // Semi-bold weight is passed explicitly and overrides the weight of the labelSmall
            // style. The color is the theme primary, not a captured value.
            TextKt.Text__4IGK_g(mealType, modifierPadding_VpY3zN4, materialTheme.getColorScheme(composer, i).getPrimary_0d7_KjU(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public MealTypeTextContent(MealLogEntity mealLogEntity) {
        this.entry = mealLogEntity;
    }
}
