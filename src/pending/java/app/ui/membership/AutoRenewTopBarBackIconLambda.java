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
 * Same icon as AutoRenewBackIconLambda. Its group key matches the backIcon entry in
 * MembershipComposables.
 */
public final class AutoRenewTopBarBackIconLambda implements Function2 {
    public static final AutoRenewTopBarBackIconLambda INSTANCE = new AutoRenewTopBarBackIconLambda();

    public AutoRenewTopBarBackIconLambda() {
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
                ComposerKt.traceEventStart(-109740380, intValue, -1, "com.prirozo.app.ui.membership.ComposableSingletons$AutoRenewalManagementScreenKt.lambda-8.<anonymous> (AutoRenewalManagementScreen.kt:219)");
            }
            // The content description goes through Localizer.localize before it reaches Icon.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), Localizer.localize("返回"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
