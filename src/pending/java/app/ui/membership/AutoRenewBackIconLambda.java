package app.ui.membership;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.i18n.Localizer;

import kotlin.Unit;

/**
 * Same icon and description as AutoRenewTopBarBackIconLambda, but registered under a different
 * group key, so the two form separate composition groups.
 */
public final class AutoRenewBackIconLambda implements Function2 {
    public static final AutoRenewBackIconLambda INSTANCE = new AutoRenewBackIconLambda();

    public AutoRenewBackIconLambda() {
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
                ComposerKt.traceEventStart(-1442699895, intValue, -1, "com.prirozo.app.ui.membership.ComposableSingletons$AutoRenewalManagementScreenKt.lambda-16.<anonymous> (AutoRenewalManagementScreen.kt:384)");
            }
            // The content description is passed through Localizer.localize before it reaches Icon.
            // No modifier is supplied.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), Localizer.localize("返回"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
