/*
 * Draws the auto-mirrored back arrow with the back string as its description for the references
 * screen. One instance is built at class load and published under a second name as well.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.R;

import kotlin.Unit;

public final class ReferencesBackIconLambda implements Function2 {
    public static final ReferencesBackIconLambda instance = new ReferencesBackIconLambda();
    /** The name the references page's singleton holder reads. */
    public static final ReferencesBackIconLambda INSTANCE = instance;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips to the group end only when the mask's low two bits are 2 and the composer can
        // skip. Trace start and end calls surround the icon only while a trace is running.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-454061344, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$ReferencesScreenKt.lambda-2.<anonymous> (ReferencesScreen.kt:131)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
