/*
 * Draws the filled back-arrow icon with a localized content description, as one shared composable
 * object with no state. The untyped invoke unboxes the change mask, lets the typed invoke draw or
 * skip, and returns Unit.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackArrowIcon implements Function2 {
    public static final BackArrowIcon INSTANCE = new BackArrowIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(259114733, i, -1, "com.prirozo.app.ui.settings.ComposableSingletons$ChangePasswordScreenKt.lambda-2.<anonymous> (ChangePasswordScreen.kt:146)");
        }
        // The description goes through Localizer, so screen readers get the localized label; the
        // modifier and tint are left to Icon's own defaults.
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), Localizer.localize("返回"), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
