/*
 * Draws the auto-mirrored back-arrow icon, with its content description taken from an Android
 * string resource looked up by its numeric id. The shared INSTANCE is the body of
 * MoreSettingsComposableSingletons.lambda2, registered under the key -787172997 that it also
 * traces.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MoreSettingsBackIconComposable implements Function2 {
    public static final MoreSettingsBackIconComposable INSTANCE = new MoreSettingsBackIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i = ((Number) obj2).intValue();
        // A changed value whose low two bits are 2, combined with a skipping composer, skips the
        // body; any other combination draws it.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-787172997, i, -1, "com.example.app.ui.settings.ComposableSingletons$MoreSettingsScreenKt.lambda-2.<anonymous> (MoreSettingsScreen.kt:144)");
            }
            // stringResource takes the composer because it reads resources from the composition,
            // so the lookup has to happen inside this body.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820544, composer, 0), null, 0L, composer, 0, 12);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
