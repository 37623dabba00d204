/*
 * Stateless composable that draws one localized label with 6 dp horizontal and 3 dp vertical
 * padding. The text is 10 sp, uses the label-small style and the on-surface-variant colour. It
 * captures nothing, so one shared instance serves every caller.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.i18n.Localizer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SingletonLabelLambda implements Function2 {

    /**
     * Shared by all uses. The class has no instance fields, so reuse carries no state between
     * calls.
     */
    public static final SingletonLabelLambda INSTANCE = new SingletonLabelLambda();

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        // Skips the group only when bits say nothing is forced or changed and the composer is
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(216124292, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$GutBrainTrainingScreenKt.lambda-6.<anonymous> (GutBrainTrainingScreen.kt:494)");
            }
            // The fixed key goes to Localizer.localize, and the displayed text is whatever that
            // lookup returns.
            String localize = Localizer.localize("即将上线");
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            // The explicit 10 sp font size overrides the size in labelSmall. Because fontSize is
            // passed, the flag words differ from the plain label case (3120 and 65520), and they
            // must change with the arguments.
            TextKt.Text__4IGK_g(localize, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(3)), materialTheme.getColorScheme(composer, i).getOnSurfaceVariant_0d7_KjU(), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, i).getLabelSmall(), composer, 3120, 0, 65520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
