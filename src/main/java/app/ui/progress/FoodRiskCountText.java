/*
 * Composable body that shows how often a food item occurred, as the item's count followed by a
 * multiplication sign. It uses medium-weight small label text tinted with a caller-chosen colour.
 * The TopFoodItem and colour are captured at construction, and each composition reads the count
 * from the item at that moment.
 */
package app.ui.progress;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FoodRiskCountText implements Function2 {
    public final TopFoodItem item;
    /**
     * Packed Compose colour value, passed straight to Text as the text colour.
     */
    public final long color;

    public FoodRiskCountText(TopFoodItem topFoodItem, long color) {
        this.item = topFoodItem;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when the changed mask's low two bits are 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-6231069, intValue, -1, "com.prirozo.app.ui.progress.FoodRiskRow.<anonymous>.<anonymous> (WeeklyReportScreen.kt:757)");
            }
            // For example, count 4 yields "4×"; a count of 0 has no special case and shows as
            // "0×".
            String countText = this.item.getCount() + "×";
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            FontWeight medium = FontWeight.Companion.getMedium();
            // Padding is 6 dp horizontally and 2 dp vertically, and the explicit medium weight
            // overrides the weight in labelSmall.
            TextKt.Text__4IGK_g(countText, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2)), this.color, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
