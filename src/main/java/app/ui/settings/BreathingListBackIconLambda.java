/*
 * Draws the automirrored back-arrow icon, with its content description taken from the common_back
 * string resource, as a composable slot that captures nothing. All callers share the single
 * INSTANCE.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.R;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BreathingListBackIconLambda implements Function2 {
    public static final BreathingListBackIconLambda INSTANCE = new BreathingListBackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body is skipped only when the low two changed bits equal 2 and the composer may
        // skip. A forced call, with bit 0 set, always draws the icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-214282133, changed, -1, "com.prirozo.app.ui.settings.ComposableSingletons$BreathingTechniqueListScreenKt.lambda-2.<anonymous> (BreathingTechniqueListScreen.kt:179)");
            }
            // The AutoMirrored variant flips in right-to-left layouts. stringResource reads the
            // description through the composer, so this call must run inside composition.
            IconKt.Icon_ww6aTOc(
                    ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    StringResources_androidKt.stringResource(R.string.common_back, composer, 0),
                    null, 0L, composer, 0, 12
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
