/*
 * Singleton composable body that shows a short localized label in bold white text in the theme's
 * labelSmall style, padded 6 dp left and right and 2 dp top and bottom.
 */
package app.ui.food;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import app.i18n.Localizer;

import kotlin.Unit;

public final class MemberBadgeContent implements Function2 {
    public static final MemberBadgeContent INSTANCE = new MemberBadgeContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // Low two bits of 2, together with a composer that allows skipping, mean no input changed,
        // so the group is skipped.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches the one FoodScreenComposables.lambda6 uses to wrap INSTANCE.
                ComposerKt.traceEventStart(922198103, i, -1, "com.example.app.ui.food.ComposableSingletons$FoodPhotoRecognizeScreenKt.lambda-6.<anonymous> (FoodPhotoRecognizeScreen.kt:1092)");
            }
            // The colour is fixed white rather than taken from the theme, so it stays the same in
            // every theme. The bold weight overrides the weight from labelSmall.
            TextKt.Text__4IGK_g(Localizer.localize("会员"), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2)), Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 197040, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
