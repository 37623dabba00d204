/*
 * Draws the auto-mirrored back arrow with the back string as its content description, as a
 * stateless Compose content lambda that takes a Composer and a changed mask. One shared instance
 * is built at class load and exposed under two names.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AboutBackIconLambda implements Function2 {
    public static final AboutBackIconLambda instance = new AboutBackIconLambda();
    /** The name the about page's singleton holder reads. */
    public static final AboutBackIconLambda INSTANCE = instance;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the mask equal 2 and the composer
        // allows skipping. For example, mask 2 while skipping jumps to the group end, while mask
        // 0, 1 or 3 draws the icon.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1725256340, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$AboutScreenKt.lambda-2.<anonymous> (AboutScreen.kt:74)");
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
