/*
 * Stateless composable lambda shared through INSTANCE. It draws the filled close icon at 16 dp,
 * tinted with the theme's onSurfaceVariant color, and labels it with the common_close string
 * resource.
 */
package app.ui.today;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.prirozo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    public CloseIconLambda() {
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        // Compose keeps change state in the low two bits of $changed. When they equal 2 and the
        // composer is skipping, the body is skipped and the earlier output reused. For example,
        // $changed 6 gives 6 & 3 = 2, so with skipping on the icon is not redrawn, while $changed
        // 1 gives 1 and draws.
        if (($changed2 & 3) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers wrap the body only while a composition trace is recording, and
                // start and end must stay paired.
                ComposerKt.traceEventStart(225176834, $changed2, -1, "com.prirozo.app.ui.today.ComposableSingletons$TodayScreenKt.lambda-1.<anonymous> (TodayScreen.kt:532)");
            }
            ImageVector close = CloseKt.getClose(Icons.Filled.INSTANCE);
            String contentDescription = StringResources_androidKt.stringResource(R.string.common_close, $composer2, 0);
            long tint = MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16));
            IconKt.Icon_ww6aTOc(close, contentDescription, modifier, tint, $composer2, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // Both branches return Unit because Function2 must yield an Object.
        return Unit.INSTANCE;
    }
}
