/*
 * Stateless composable content that draws the filled refresh icon with a localised content
 * description. One shared INSTANCE serves every caller because it holds no state.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshIcon implements Function2 {
    public static final RefreshIcon INSTANCE = new RefreshIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped when the flags show no change and the composer can skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-90034194, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$InviteFriendsScreenKt.lambda-3.<anonymous> (InviteFriendsScreen.kt:168)");
            }
            // The description is localised on each run, and the modifier and tint are left at
            // their defaults.
            IconKt.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.Filled.INSTANCE), StringResources.localize("刷新"), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
