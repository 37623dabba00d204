/*
 * Draws the captured string as body text in the bodyLarge style and onSecondaryContainer colour,
 * padded evenly on all sides by the theme spacing's padding value. invoke skips when the composer
 * permits and otherwise emits one Text, with optional tracing around it.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.ui.theme.ThemeSpacing;

import kotlin.Unit;

public final class TipText implements Function2 {
    public final String $text;

    public TipText(String str) {
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2023203174, intValue, -1, "com.prirozo.app.ui.recipes.TipBlock.<anonymous> (RecipeDetailScreen.kt:286)");
            }
            // Unlike the fixed dp values of the other labels, the padding comes from
            // ThemeSpacing.current looked up with the composer, so it follows the theme's spacing
            // instead of a constant.
            TextKt.Text__4IGK_g(this.$text, PaddingKt.padding_3ABfNKs(Modifier.Companion, ThemeSpacing.current(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getPadding_D9Ej5fM()), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSecondaryContainer_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge(), composer, 0, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
