/*
 * Shows the dashboard state's error text as a small body-style label with 12 dp padding on every
 * side. It uses the theme's on-error-container colour. Compose calls invoke with a Composer and
 * changed flags. The body either skips its whole group or reads the error and emits one Text.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BodySmallTextLambda implements Function2 {

    /**
     * The Text shows whatever getError returns at each non-skipped composition.
     */
    public final KolContentState.Dashboard state;

    public BodySmallTextLambda(KolContentState.Dashboard state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        // The low two bits equal 2 when the force bit is clear and bit 1 is set. Only then, and
        // only while the composer is skipping, is the group left as it is.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit behind the same check, so an active trace session gets
            // balanced events.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-431958043, intValue, -1, "com.prirozo.app.ui.settings.KolDashboard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreatorProgramScreen.kt:574)");
            }
            String error = this.state.getError();
            Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 12));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // The trailing flag words tell Text which optional arguments take their defaults, so
            // changing the passed arguments means changing those masks too.
            TextKt.Text__4IGK_g(error, modifier, materialTheme.getColorScheme(composer, MaterialTheme.$stable).getOnErrorContainer_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
