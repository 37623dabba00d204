/*
 * Shows a referral's status as a small padded label whose text and colour depend on whether it is
 * paid. The paid case uses one localised string and the onPrimaryContainer colour. The other case
 * uses a second localised string and the onSurfaceVariant colour.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.i18n.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReferralStatusText implements Function2 {
    /**
     * The flag is fixed at construction, so a status change requires a new instance.
     */
    public final /* synthetic */ boolean paid;

    public /* synthetic */ ReferralStatusText(boolean z) {
        this.paid = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1957686296, intValue, -1, "com.prirozo.app.ui.settings.ReferralRow.<anonymous>.<anonymous> (InviteFriendsScreen.kt:615)");
            }
            boolean z = this.paid;
            // Both strings go through StringResources.localize, so the text shown depends on that
            // lookup rather than on these literals.
            String localize = z ? StringResources.localize("\uD83D\uDCB0 已付费") : StringResources.localize("注册中");
            Modifier padding_VpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(4));
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle labelSmall = theme.getTypography(composer, themeStable).getLabelSmall();
            long onPrimaryContainer_0d7_KjU;
            if (z) {
                // Each branch wraps its colour read in a replace group with its own key. When paid
                // flips between compositions, the composer replaces the group instead of reusing
                // slots written by the other branch.
                composer.startReplaceGroup(-1163289044);
                onPrimaryContainer_0d7_KjU = theme.getColorScheme(composer, themeStable).getOnPrimaryContainer_0d7_KjU();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1163286294); onPrimaryContainer_0d7_KjU = theme.getColorScheme(composer, themeStable).getOnSurfaceVariant_0d7_KjU(); composer.endReplaceGroup();
            }
            // Padding is 8 dp horizontally and 4 dp vertically, with labelSmall as the text style.
            TextKt.Text__4IGK_g(localize, padding_VpY3zN4, onPrimaryContainer_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
