/*
 * A stateless Compose lambda that draws a short localized tag in the onTertiaryContainer color
 * with labelSmall typography, reused through one shared INSTANCE.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import localization.StringResources;

public final class GutBrainTrainingLabelLambda implements Function2 {
    /**
     * Captures nothing, so one shared instance serves every use.
     */
    public static final GutBrainTrainingLabelLambda INSTANCE = new GutBrainTrainingLabelLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the group when the low two changed bits equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1807007537, intValue, -1, "com.example.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-9.<anonymous> (GutBrainTrainingScreen.kt:631)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Uses 8 dp of horizontal and 3 dp of vertical padding, a wider inset than the 6 dp of
            // the other small labels here.
            Modifier paddingModifier = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(8), Dp.constructor_impl(3));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            // Default mask 65528 leaves bits 0 through 2 clear, so only text, modifier and color
            // are supplied and the rest comes from labelSmall. Changed flag 48 carries state only
            // for the modifier.
            TextKt.Text__4IGK_g(StringResources.localize("按需使用"), paddingModifier, materialTheme.getColorScheme(composer, i).getOnTertiaryContainer_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, i).getLabelSmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
