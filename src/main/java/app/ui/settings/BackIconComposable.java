/*
 * Draws the back-arrow icon from the auto-mirrored filled set, so it flips in right-to-left
 * layouts, with the literal "返回" passed through StringResources.localize as its content
 * description. The shared INSTANCE is the body that SupportComposableSingletons.lambda2 wraps
 * under the same key, 1720290091, that it passes to traceEventStart.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;

import kotlin.jvm.functions.Function2;
import app.i18n.StringResources;
import kotlin.Unit;

public final class BackIconComposable implements Function2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i = ((Number) obj2).intValue();
        // The body is skipped only when the low two changed bits equal 2 and the composer is
        // skipping. For example, i = 2 while skipping reuses the last icon through skipToGroupEnd,
        // but i = 3 draws it again.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1720290091, i, -1, "com.example.app.ui.settings.ComposableSingletons$CustomerSupportScreenKt.lambda-2.<anonymous> (CustomerSupportScreen.kt:395)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources.localize("返回"), null, 0L, composer, 0, 12);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
