/*
 * Draws the top bar's back arrow as a Compose content lambda. A single shared INSTANCE takes the
 * Composer and the changed flags. If Compose allows, it skips; otherwise it emits an auto-mirrored
 * ArrowBack icon, described by the common_back string and tinted with the theme's onSurface color.
 */
package app.ui.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer allows skipping; for example flags 2 with skipping on jump to the group end,
        // while flags 3 or 0 always draw the icon.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(43853972, iIntValue, -1, "com.prirozo.app.ui.components.ComposableSingletons$AppTopBarKt.lambda-2.<anonymous> (AppTopBar.kt:31)");
            }
            // The null modifier goes with default mask 4, which is bit 2 for the third parameter,
            // so Icon uses its own default modifier instead of the null.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
