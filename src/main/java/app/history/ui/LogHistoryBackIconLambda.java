/*
 * Stateless composable content function, shared through its INSTANCE singleton, that draws the
 * auto-mirrored back-arrow icon with a content description read from string resources.
 */
package app.history.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LogHistoryBackIconLambda implements Function2 {
    /**
     * One instance is enough because the function keeps no fields. HistoryComposables wraps it as
     * backIcon.
     */
    public static final LogHistoryBackIconLambda INSTANCE = new LogHistoryBackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // If the low two change bits equal 2 while the composer is skipping, the whole group is
        // skipped and the icon already shown is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace brackets only the icon emission and is opened only while tracing is
            // active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(734494874, changed, -1, "com.prirozo.app.ui.history.ComposableSingletons$LogHistoryScreenKt.lambda-2.<anonymous> (LogHistoryScreen.kt:78)");
            }
            // Back arrow icon with its content description from resources
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820544, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
