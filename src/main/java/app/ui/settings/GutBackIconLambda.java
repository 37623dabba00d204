/*
 * Composes the automirrored back-arrow icon, labelled from the common_back string resource, as a
 * captureless slot shared through INSTANCE.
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

public final class GutBackIconLambda implements Function2 {
    public static final GutBackIconLambda INSTANCE = new GutBackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body is skipped only when the changed bits end in binary 10 while the composer can
        // skip, for example 2 or 6. Values such as 1 or 3, with the force bit set, always compose.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1352415345, changed, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-2.<anonymous> (GutBrainTrainingScreen.kt:338)");
            }
            // stringResource needs the composer, so the description is resolved on each
            // composition rather than held here.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
