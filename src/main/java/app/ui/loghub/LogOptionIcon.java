/*
 * Draws an option's icon, tinted by whether the option is selected, when Compose invokes it with a
 * Composer and a changed-flag mask. It skips to the group end when the low two mask bits are 2 and
 * the composer is skipping. Otherwise it picks a theme color and emits an Icon with 8 dp padding
 * on every side.
 */
package app.ui.loghub;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LogOptionIcon implements Function2 {
    public final boolean selected;
    public final ImageVector icon;
    /**
     * Passed to Icon as its content description.
     */
    public final String description;

    public LogOptionIcon(boolean selected, ImageVector icon, String description) {
        this.selected = selected;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed;
        long color;
        Composer composer = (Composer) composerObject;
        changed = ((Number) changedObject).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(832694129, changed, -1, "com.example.tracker.ui.loghub.LogOption.<anonymous>.<anonymous>.<anonymous> (LogHubSheet.kt:280)");
            }
            // Each branch reads the theme inside its own replace group with a distinct key. This
            // lets the composer keep separate slot state for the selected and unselected paths
            // when selected flips between recompositions. Selected uses onPrimary, and unselected
            // uses onPrimaryContainer.
            if (this.selected) {
                composer.startReplaceGroup(44684042);
                color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(44686613);
                color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimaryContainer_0d7_KjU();
                composer.endReplaceGroup();
            }
            IconKt.Icon_ww6aTOc(this.icon, this.description, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8)), color, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
