/*
 * Renders one title line in the theme's titleMedium style at semi-bold weight. The text comes from
 * StringResources.localize, and the body is a shared composable that takes a Composer and changed
 * flags.
 */
package app.ui.settings;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.i18n.StringResources;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GutBrainTrainingTitleLambda implements Function2 {
    public static final GutBrainTrainingTitleLambda INSTANCE = new GutBrainTrainingTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // As in the other icon and text bodies here, work is skipped when the low two flag bits
        // equal 2 and the composer can skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1936540624, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-1.<anonymous> (GutBrainTrainingScreen.kt:329)");
            }
            // The literal is a key passed through StringResources.localize, so the text shown
            // depends on that lookup.
            String localize = StringResources.localize("7\u5468\u8ba1\u5212");
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            TextStyle titleMedium = materialTheme.getTypography(composer, i).getTitleMedium();
            FontWeight.Companion companion = FontWeight.Companion;
            // Of the positional arguments, the sixth is the semi-bold weight and the fourteenth is
            // maxLines = 1, which keeps a long title to a single line. The style comes last, and
            // every null or zero argument keeps its default.
            TextKt.Text__4IGK_g(localize, null, 0L, 0L, null, companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 1, 0, null, titleMedium, composer, 196608, 3072, 57310);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
