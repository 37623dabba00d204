/*
 * Draws the auto-mirrored back-arrow icon with a content description produced by
 * StringResources.localize from a literal key. It is a shared composable body that takes a
 * Composer and changed flags.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.StringResources;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RelaxationBackIcon implements Function2 {
    public static final RelaxationBackIcon INSTANCE = new RelaxationBackIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped when the low two flag bits equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(157152636, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$RelaxationHubScreenKt.lambda-2.<anonymous> (RelaxationHubScreen.kt:95)");
            }
            // Unlike BackArrowIconComposable, the description comes from localize rather than an
            // Android string resource. The modifier and tint keep their defaults (mask 12).
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources.localize("返回"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
