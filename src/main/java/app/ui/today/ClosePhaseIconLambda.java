/*
 * Shared singleton composable lambda that draws the filled close icon with a localized phase-close
 * description. It sets no explicit modifier or tint.
 */
package app.ui.today;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import localization.StringLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClosePhaseIconLambda implements Function2 {
    public static final ClosePhaseIconLambda INSTANCE = new ClosePhaseIconLambda();

    public ClosePhaseIconLambda() {
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        // Same skip rule as the other icon lambdas: the low two bits equal to 2 plus a skipping
        // composer reuse the previous output.
        if (($changed2 & 3) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1201387499, $changed2, -1, "com.prirozo.app.ui.today.ComposableSingletons$TodayScreenKt.lambda-19.<anonymous> (TodayScreen.kt:949)");
            }
            // Unlike CloseIconLambda, the last argument is nonzero, which lets Icon fill its own
            // defaults where null and 0L are passed for modifier and tint.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringLookup.localize("关闭阶段说明"), null, 0L, $composer2, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
