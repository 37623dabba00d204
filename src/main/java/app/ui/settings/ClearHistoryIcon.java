/*
 * Draws the filled delete-sweep icon, labelled with the clear_history string resource and tinted
 * with the theme's onSurfaceVariant color. It captures nothing, so one shared instance serves
 * every use, and the body is skipped when the changed flags show no change and the composer can
 * skip.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteSweepKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.R;

import kotlin.Unit;

public final class ClearHistoryIcon implements Function2 {
    public static final ClearHistoryIcon instance = new ClearHistoryIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(969744145, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$NotificationCenterScreenKt.lambda-2.<anonymous> (NotificationCenterScreen.kt:173)");
            }
            // The tint is read from MaterialTheme inside the body, so a theme change recolors the
            // icon on the next recomposition.
            IconKt.Icon_ww6aTOc(DeleteSweepKt.getDeleteSweep(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.clear_history, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
