package app.ui.membership;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.i18n.Localizer;

import kotlin.Unit;

/**
 * Stateless close icon for the paywall, shared through INSTANCE.
 */
public final class CloseIconLambda2 implements Function2 {
    public static final CloseIconLambda2 INSTANCE = new CloseIconLambda2();

    public CloseIconLambda2() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // Same skip rule as the other slots.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1724900466, intValue, -1, "com.prirozo.app.ui.membership.ComposableSingletons$MembershipPaywallScreenKt.lambda-10.<anonymous> (MembershipPaywallScreen.kt:521)");
            }
            // Icons.Default is an alias of Icons.Filled. The onSurfaceVariant tint is read during
            // composition, so it follows theme changes. The description goes through
            // Localizer.localize.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), Localizer.localize("关闭"), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
