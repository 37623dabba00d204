/*
 * A stateless Compose lambda that draws the auto-mirrored back arrow with a localized content
 * description, reused through one shared INSTANCE.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import localization.StringResources;

public final class BackIconLambda implements Function2 {
    /**
     * Captures nothing, so one shared instance serves every call site.
     */
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the group when the low two changed bits equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-989171526, intValue, -1, "com.example.app.ui.settings.ComposableSingletons$CreatorProgramScreenKt.lambda-2.<anonymous> (CreatorProgramScreen.kt:163)");
            }
            // The trailing default mask 12 sets bits 2 and 3, so the modifier and tint use their
            // defaults. The mirrored arrow flips in right-to-left layouts.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources.localize("返回"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
