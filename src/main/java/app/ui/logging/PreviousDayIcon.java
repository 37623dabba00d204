/*
 * Stateless composable lambda, shared through a singleton, that draws the filled left-chevron icon
 * in the theme's onSurface colour with a localized content description.
 */
package app.ui.logging;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronLeftKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;

import kotlin.Unit;

public final class PreviousDayIcon implements kotlin.jvm.functions.Function2 {
    /**
     * The class holds no fields, so one shared instance serves every use.
     */
    public static final PreviousDayIcon INSTANCE = new PreviousDayIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Drawing is skipped through skipToGroupEnd only when the low two changed bits equal 2 and
        // the composer is skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2144165461, changed, -1, "com.prirozo.app.ui.logging.ComposableSingletons$MealDashboardScreenKt.lambda-6.<anonymous> (MealDashboardScreen.kt:705)");
            }
            // The content description comes from Localizer.localize on the literal key each time
            // the icon is composed.
            IconKt.Icon_ww6aTOc(ChevronLeftKt.getChevronLeft(Icons.Filled.INSTANCE), Localizer.localize("上一天"), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
