/*
 * Draws the auto-mirrored back arrow, labelled with the back string resource and using the icon's
 * default tint. It captures nothing, so one instance is shared, and ComposableSingletons3 wraps it
 * under the same key its trace start reports.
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

public final class DeleteAccountBackIcon implements Function2 {
    public static final DeleteAccountBackIcon instance = new DeleteAccountBackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1866169044, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$DeleteAccountScreenKt.lambda-2.<anonymous> (DeleteAccountScreen.kt:181)");
            }
            // The auto-mirrored icon flips in right-to-left layouts, so the arrow keeps pointing
            // toward the start edge.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
