package app.ui.membership;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Stateless close icon, kept as one shared instance.
 */
public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda instance = new CloseIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Low bits equal to 2 mean nothing changed, so while the composer may skip, the earlier
        // output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
           composer.skipToGroupEnd();
        } else {
           if (ComposerKt.isTraceInProgress()) {
              // This trace key matches the key RenewalReminderLambdas gives this instance.
              ComposerKt.traceEventStart(-1200567851, changed, -1, "com.example.app.ui.membership.ComposableSingletons$RenewalReminderCardKt.lambda-1.<anonymous> (RenewalReminderCard.kt:123)");
           }
   
           ImageVector close = CloseKt.getClose(Icons.Filled.INSTANCE);
           // The content description passes through Localizer before use.
           String contentDescription = Localizer.localize("关闭续费提醒");
           MaterialTheme theme = MaterialTheme.INSTANCE;
           int stable = MaterialTheme.$stable;
           long tint = theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU();
           // Drawn at 16 dp and tinted with the theme's onSurfaceVariant color.
           IconKt.Icon_ww6aTOc(close, contentDescription, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float)16)), tint, composer, 384, 0);
           if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
           }
        }
   
        return Unit.INSTANCE;
     }
}
