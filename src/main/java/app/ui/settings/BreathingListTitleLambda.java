/*
 * Emits one semibold Text holding a localized heading, for use as a top-bar title slot. It
 * captures no values, so callers share the single INSTANCE.
 */
package app.ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BreathingListTitleLambda implements Function2 {
    public static final BreathingListTitleLambda INSTANCE = new BreathingListTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active, and each event carries this lambda's
            // fixed key and source label.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1312738794, changed, -1, "com.prirozo.app.ui.settings.ComposableSingletons$BreathingTechniqueListScreenKt.lambda-1.<anonymous> (BreathingTechniqueListScreen.kt:176)");
            }
            // The Chinese phrase is the localization key. Changing its wording changes which entry
            // Localizer looks up.
            String strLocalize = Localizer.localize("呼吸练习");
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // Only the text and the font weight vary here; every other Text argument is passed as
            // a constant.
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
