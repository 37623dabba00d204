/*
 * Draws the filled back arrow icon with a localized back label as its content description and the
 * icon's default tint. It captures no state, so one shared instance serves every use.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackIosNewKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackArrowIcon2 implements Function2 {
    public static final BackArrowIcon2 instance = new BackArrowIcon2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags equal 2 when nothing changed, and with a composer
        // that can skip, the icon is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(660304076, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$EatingOutScreenKt.lambda-2.<anonymous> (EatingOutScreen.kt:315)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackIosNewKt.getArrowBackIosNew(Icons.Filled.INSTANCE), StringResources.localize("返回"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
