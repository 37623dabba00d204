/*
 * Draws the filled Close icon with a resource-backed content description and the theme's
 * onSurfaceVariant tint, and serves as the body that ComposableSingletons wraps as
 * closeIconLambda. It matches ClearIconLambda except that it passes no modifier, so the icon is
 * not pinned to 18dp.
 */
package app.ui.today;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CloseIconLambda2 implements Function2 {
    public static final CloseIconLambda2 INSTANCE = new CloseIconLambda2();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i4) {
        // The icon is not re-emitted when the changed mask's low two bits are 2 and the composer
        // permits skipping.
        if ((i4 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace key 559113103 is the same key that ComposableSingletons registers this body
            // under.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(559113103, i4, -1, "com.prirozo.app.ui.today.ComposableSingletons$TodayScreenKt.lambda-32.<anonymous> (TodayScreen.kt:2273)");
            }
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820546, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
