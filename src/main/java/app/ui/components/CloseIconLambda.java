/*
 * Draws the coachmark close icon. A shared INSTANCE emits the filled Close icon unless Compose
 * lets it skip. The icon is 18 dp, tinted with onSurfaceVariant, and its content description comes
 * from Localizer.localize on a fixed text. CoachmarkLambdas wraps this instance under the same key
 * that appears in its trace event.
 */
package app.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Same skip rule as the back icon: when the low two bits equal 2 and the composer is
        // skipping, it jumps to the group end.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-846429927, iIntValue, -1, "com.prirozo.app.ui.components.ComposableSingletons$CoachmarkOverlayKt.lambda-1.<anonymous> (CoachmarkOverlay.kt:261)");
            }
            // The modifier is passed explicitly here, so the default mask is 0, unlike the back
            // icon, which leaves the modifier null with mask 4.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), Localizer.localize("关闭提示"), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
