/*
 * Draws a filled Close icon 18dp square, tinted with the theme's onSurfaceVariant colour, and
 * serves as the body that ComposableSingletons wraps as clearIconLambda. The untyped invoke
 * unboxes its two arguments and passes them to the typed invoke. The typed invoke either skips or
 * emits the icon between optional trace markers.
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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ClearIconLambda implements Function2 {
    /**
     * One shared instance is enough because the class has no fields and captures nothing.
     */
    public static final ClearIconLambda INSTANCE = new ClearIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i4) {
        // When the low two bits of the changed mask equal 2 and the composer allows skipping, the
        // earlier output is kept and the icon is not emitted again.
        if ((i4 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1578412518, i4, -1, "com.prirozo.app.ui.today.ComposableSingletons$TodayScreenKt.lambda-30.<anonymous> (TodayScreen.kt:2143)");
            }
            // The content description is a string resource looked up through the current composer,
            // and the size modifier fixes both sides at 18dp.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131820546, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
