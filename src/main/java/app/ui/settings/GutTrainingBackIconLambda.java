/*
 * Draws the same automirrored back arrow with the common_back description as the other back-icon
 * lambdas. It uses its own trace key and label, so it is kept as a separate shared INSTANCE.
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

public final class GutTrainingBackIconLambda implements Function2 {
    public static final GutTrainingBackIconLambda INSTANCE = new GutTrainingBackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The icon is skipped only when bits 0 and 1 of changed read exactly 2 and the composer is
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(542815706, changed, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-20.<anonymous> (GutBrainTrainingScreen.kt:1158)");
            }
            // Only the image and the description vary; every other Icon argument is passed as a
            // constant.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
