/*
 * Draws the eye icon of a password field. When passwordHidden is true it shows the crossed-out eye
 * with one localized label; otherwise it shows the open eye with the other label. The icon is
 * tinted with the theme's onSurfaceVariant color.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.Localizer;

import kotlin.Unit;

public final class PasswordVisibilityIcon implements Function2 {
    /**
     * This one flag sets both the icon and its description, so the two always change together.
     */
    public final boolean passwordHidden;

    public PasswordVisibilityIcon(boolean z) {
        this.passwordHidden = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer scope = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips the whole group only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((changed & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1382633657, changed, -1, "com.prirozo.app.ui.settings.PasswordField.<anonymous>.<anonymous>.<anonymous> (ChangePasswordScreen.kt:409)");
            }
            IconKt.Icon_ww6aTOc(this.passwordHidden ? VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE) : VisibilityKt.getVisibility(Icons.Filled.INSTANCE), Localizer.localize(this.passwordHidden ? "隐藏密码" : "显示密码"), null, MaterialTheme.INSTANCE.getColorScheme(scope, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), scope, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
