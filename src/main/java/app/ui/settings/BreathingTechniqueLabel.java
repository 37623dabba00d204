/*
 * Draws one breathing phase as a small chip-style label of its name followed by its seconds. The
 * label uses the theme's primary color, medium weight and labelSmall typography. The captured
 * phase is read fresh on every composition.
 */
package app.ui.settings;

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

public final class BreathingTechniqueLabel implements Function2 {
    /**
     * The phase whose label and seconds are shown; it is fixed for this lambda instance.
     */
    public final BreathPhase $technique;

    public BreathingTechniqueLabel(BreathPhase breathPhase) {
        this.$technique = breathPhase;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips re-emitting when the low two changed bits equal 2 and the composer allows
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-937927662, intValue, -1, "com.example.app.ui.settings.BreathingTechniqueCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BreathingTechniqueListScreen.kt:288)");
            }
            BreathPhase breathPhase = this.$technique;
            // "<name> <seconds>s"
            String label = breathPhase.getLabel() + " " + breathPhase.getSeconds() + "s";
            Modifier.Companion companion = Modifier.Companion;
            // Adds 6 dp of horizontal padding and 3 dp of vertical padding, the same inset as the
            // tool minutes label.
            Modifier paddingModifier = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(6), Dp.constructor_impl(3));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            long primary_0d7_KjU = materialTheme.getColorScheme(composer, i).getPrimary_0d7_KjU();
            FontWeight medium = FontWeight.Companion.getMedium();
            // Default mask 65496 sets bit 3, so the font size uses its default rather than the 0L
            // passed here, and labelSmall decides the size. Color and medium weight are given
            // explicitly.
            TextKt.Text__4IGK_g(label, paddingModifier, primary_0d7_KjU, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, i).getLabelSmall(), composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
