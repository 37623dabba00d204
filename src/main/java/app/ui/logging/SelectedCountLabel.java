/*
 * Composable content that shows how many foods are currently selected, as small text in the
 * primary-container text colour with 10 dp horizontal and 4 dp vertical padding. It reads the
 * selection list size each time it runs, so every re-run shows the current count.
 */
package app.ui.logging;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectedCountLabel implements Function2 {
    public final SnapshotStateList selectedIds;

    public SelectedCountLabel(SnapshotStateList selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Draws unless the low two bits of the changed mask equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the previous output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // The trace calls run only while a Compose trace is active, and the start must stay
            // paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1960911007, i, -1, "com.prirozo.app.ui.logging.FoodPickerSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MealLogScreen.kt:730)");
            }
            Context applicationContext = Localizer.appContext;
            // The selection size is passed as the argument for the template's {0} placeholder; for
            // example, three selected ids pass 3.
            String text = Localizer.localize("已选 {0} 种", this.selectedIds.size());
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
            long color = theme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU();
            // Text receives the string, the padded modifier, the colour and the label-small style;
            // the other arguments are zeros and nulls.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(4)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
