package app.ui.membership;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AutorenewKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Stateless, so one shared instance serves the autoRenewIcon singleton lambda.
 */
public final class AutoRenewIconLambda implements Function2 {
    public static final AutoRenewIconLambda INSTANCE = new AutoRenewIconLambda();

    public AutoRenewIconLambda() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Same skip rule: the changed bits must read 2 and the composer must allow skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1899439795, intValue, -1, "com.prirozo.app.ui.membership.ComposableSingletons$AutoRenewalManagementScreenKt.lambda-14.<anonymous> (AutoRenewalManagementScreen.kt:320)");
            }
            // A null content description marks the icon as decorative. The tint is the current
            // scheme's primary color, read during composition, with 10 dp padding on every side.
            IconKt.Icon_ww6aTOc(AutorenewKt.getAutorenew(Icons.Filled.INSTANCE), null, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
