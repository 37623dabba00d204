/*
 * Draws the default-set edit icon at 18 dp, tinted with the theme's primary color and labelled
 * with the edit string, for the profile detail screen. One shared instance is kept, and the trace
 * key it reports equals the key of the ComposableLambda that wraps it.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.prirozo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileEditIconLambda implements Function2 {
    public static final ProfileEditIconLambda instance = new ProfileEditIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Redraws unless the mask's low two bits are 2 while the composer is skipping; in that
        // case skipToGroupEnd keeps the previously emitted icon.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(990748287, intValue, -1, "com.prirozo.app.ui.settings.ComposableSingletons$ProfileDetailScreenKt.lambda-7.<anonymous> (ProfileDetailScreen.kt:326)");
            }
            IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.edit, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
