/*
 * Stateless composable lambda that draws the auto-mirrored back arrow with a localized content
 * description. The shared INSTANCE is the body wrapped by ChallengeComposables.lambdaTwo under the
 * same key -475875517.
 */
package app.ui.challenge;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;
import kotlin.Unit;

public final class BackIcon implements kotlin.jvm.functions.Function2 {
    public static final BackIcon INSTANCE = new BackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean no input changed; if the composer can also skip, the body
        // is not rerun and the group ends with its previous output.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-475875517, flags, -1, "com.prirozo.app.ui.challenge.ComposableSingletons$ChallengeHistoryScreenKt.lambda-2.<anonymous> (ChallengeHistoryScreen.kt:152)");
            }
            // The localized text is passed as the content description, so accessibility services
            // can announce the icon.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), Localizer.localize("返回"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
