/*
 * Draws the filled forward-10 icon at 32 dp, tinted with the theme's onSurfaceVariant color and
 * described by the audio_action_forward string. It is a shared composable body that takes a
 * Composer and changed flags.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.Forward10Kt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.prirozo.app.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class Forward10IconComposable implements Function2 {
    public static final Forward10IconComposable INSTANCE = new Forward10IconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping; any other flag value redraws the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace event is opened and closed only while a composition trace is running,
            // which keeps the start and end calls balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(917607941, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$AudioPlayerScreenKt.lambda-2.<anonymous> (AudioPlayerScreen.kt:446)");
            }
            // Size and tint are passed explicitly, so the default mask is 0 and no parameter falls
            // back to its default.
            IconKt.Icon_ww6aTOc(Forward10Kt.getForward10(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.audio_action_forward, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
