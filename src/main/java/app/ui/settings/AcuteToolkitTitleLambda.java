/*
 * Draws one semibold Material3 Text whose string comes from Localizer.localize, for use as a
 * composable title slot that is called with a Composer and a changed-bits int. It captures
 * nothing, so every caller shares the single INSTANCE.
 */
package app.ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AcuteToolkitTitleLambda implements Function2 {
    public static final AcuteToolkitTitleLambda INSTANCE = new AcuteToolkitTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body is skipped only when the low two changed bits equal 2 and the composer allows
        // skipping. An odd value, where bit 0 is set, always runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-385198759, changed, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-19.<anonymous> (GutBrainTrainingScreen.kt:1155)");
            }
            // The Chinese literal is passed as the lookup key, and whatever Localizer returns is
            // what gets shown.
            String strLocalize = Localizer.localize("急性工具包");
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            TextKt.Text__4IGK_g(
                    strLocalize, null, 0L,
                    0L, null, semiBold, null, 0L,
                    null, null, 0L,
                    0, false, 0, 0, null,
                    null, composer, 196608, 0, 131038
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
