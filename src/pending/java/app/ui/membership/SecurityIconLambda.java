package app.ui.membership;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SecurityKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Stateless shared instance used by the securityIcon singleton lambda.
 */
public final class SecurityIconLambda implements Function2 {
    public static final SecurityIconLambda INSTANCE = new SecurityIconLambda();

    public SecurityIconLambda() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Skips only when the changed bits read 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-165021930, intValue, -1, "com.prirozo.app.ui.membership.ComposableSingletons$AutoRenewalManagementScreenKt.lambda-21.<anonymous> (AutoRenewalManagementScreen.kt:540)");
            }
            // A null content description marks the icon as decorative, so accessibility services
            // pass over it. No modifier is supplied.
            IconKt.Icon_ww6aTOc(SecurityKt.getSecurity(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
