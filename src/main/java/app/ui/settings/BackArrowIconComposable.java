/*
 * Draws the auto-mirrored filled back-arrow icon, described by the cd_back string resource, as a
 * shared composable body that takes a Composer and an int of changed flags. Because the arrow is
 * auto-mirrored, it flips in right-to-left layouts.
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

public final class BackArrowIconComposable implements Function2 {
    public static final BackArrowIconComposable INSTANCE = new BackArrowIconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped when the low two flag bits equal 2 and the composer allows skipping,
        // meaning nothing the body reads has changed. For example, flags 6 give 6 & 3 = 2 and
        // skip, while flags 3 redraw.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(559924238, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-12.<anonymous> (GutBrainTrainingScreen.kt:786)");
            }
            // The default mask 12 (4 + 8) leaves the modifier and tint at their defaults.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.cd_back, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
