/*
 * Draws the filled headset-microphone icon with a localized contact-support label as its content
 * description, tinted with the theme's onSurfaceVariant color. The single shared instance captures
 * nothing. When the low two changed-flag bits are 2 and the composer can skip, the icon is not
 * emitted again.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HeadsetMicKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.StringResources;

import kotlin.Unit;

public final class ContactSupportIcon implements kotlin.jvm.functions.Function2 {
    public static final ContactSupportIcon instance = new ContactSupportIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1441180618, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$NotificationCenterScreenKt.lambda-1.<anonymous> (NotificationCenterScreen.kt:169)");
            }
            // Unlike the clear-history icon, this label comes from StringResources.localize rather
            // than from an Android string resource.
            IconKt.Icon_ww6aTOc(HeadsetMicKt.getHeadsetMic(Icons.Filled.INSTANCE), StringResources.localize("联系客服"), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
