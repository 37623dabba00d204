/*
 * Draws one short label: the captured text in the captured colour, semibold, in the theme's
 * labelSmall style, padded 8 dp horizontally and 3 dp vertically. invoke is a composable content
 * slot that skips itself when the composer allows and otherwise emits the text between optional
 * trace markers.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EntryCardText implements Function2 {
    public final String $text;
    /**
     * Packed Compose colour value, passed straight to Text as its colour instead of being read
     * from the theme.
     */
    public final long $color;

    public EntryCardText(String str, long j) {
        this.$text = str;
        this.$color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Only the low two bits of the flag word are tested. When they equal 2 and the composer
        // reports it is skipping, nothing is emitted and the earlier output stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit behind the same check, so tracing costs nothing when it is
            // off and stays paired when it is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-984372313, intValue, -1, "com.prirozo.app.ui.recipes.AiRecipeEntryCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecipesScreen.kt:888)");
            }
            TextKt.Text__4IGK_g(this.$text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3)), this.$color, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
