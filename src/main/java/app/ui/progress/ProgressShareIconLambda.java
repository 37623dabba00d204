/*
 * Draws the default Share icon, with a content description from a string resource and the theme's
 * onSurfaceVariant colour as tint. ProgressComposableSingletons.lambda2 wraps this body under the
 * same key, 931957497. The generic invoke unboxes changed from any Number and forwards it to the
 * typed invoke.
 */
package app.ui.progress;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProgressShareIconLambda implements Function2 {
    public static final ProgressShareIconLambda INSTANCE = new ProgressShareIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping.
        // For changed 6 (6 & 3 = 2) on a skipping pass it jumps to the group end, while changed 1
        // always draws.
        if (($changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(931957497, $changed, -1, "com.prirozo.app.ui.progress.ComposableSingletons$ProgressScreenKt.lambda-2.<anonymous> (ProgressScreen.kt:199)");
            }
            // The default mask 4 sets only bit 2, so only the modifier, passed as null, takes its
            // default, and the tint given here is used.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(2131820558, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // On a skipped pass the icon emitted last time stays in place.
        composer.skipToGroupEnd();
    }
}
