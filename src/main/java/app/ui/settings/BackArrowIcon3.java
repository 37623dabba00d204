/*
 * Draws a back-arrow icon as a composable body: the auto-mirrored filled arrow, with the localized
 * back string resource as its content description. One shared instance serves every call.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ProfileDetailScreen.kt */
public final class BackArrowIcon3 implements Function2 {
    /**
     * Holds no state, so this single instance can be reused wherever the back icon is needed.
     */
    public static final BackArrowIcon3 instance = new BackArrowIcon3();

    public BackArrowIcon3() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer reports that it may
        // skip. Otherwise it draws the icon, tracing while a trace is active.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(326425688, changed, -1, "com.prirozo.app.ui.settings.ComposableSingletons$ProfileDetailScreenKt.lambda-6.<anonymous> (ProfileDetailScreen.kt:227)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource((int) R.string.back, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
