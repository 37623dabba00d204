/*
 * Shared singleton composable lambda that draws the outlined info icon at 20 dp in the theme's
 * primary color. Its localized description points to the current and all diet phases.
 */
package app.ui.today;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import localization.StringLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoIconLambda implements Function2 {
    public static final InfoIconLambda INSTANCE = new InfoIconLambda();

    public InfoIconLambda() {
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        // Skips when the low two bits of $changed equal 2 and the composer is skipping. For
        // example, $changed 2 gives 2 & 3 = 2 and reuses the old output, while $changed 0 draws.
        if (($changed2 & 3) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key and label only identify this group in composition traces. Each
                // start here is matched by the end below.
                ComposerKt.traceEventStart(635873557, $changed2, -1, "com.prirozo.app.ui.today.ComposableSingletons$TodayScreenKt.lambda-16.<anonymous> (TodayScreen.kt:818)");
            }
            ImageVector info = InfoKt.getInfo(Icons.Outlined.INSTANCE);
            String contentDescription = StringLookup.localize("了解当前阶段和全部饮食阶段");
            long tint = MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable).getPrimary_0d7_KjU();
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20));
            // Same Icon call shape as CloseIconLambda. Only the icon, description, tint and size
            // differ.
            IconKt.Icon_ww6aTOc(info, contentDescription, modifier, tint, $composer2, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
