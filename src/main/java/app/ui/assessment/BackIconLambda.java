/*
 * Shared composable body that draws the auto-mirrored back arrow icon, with a localized string as
 * its content description. It applies the usual changed-mask check and skips drawing only when the
 * low two bits are 2 and the composer is skipping.
 */
package app.ui.assessment;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.i18n.Localizer;

import kotlin.Unit;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE;

    static {
        INSTANCE = new BackIconLambda();
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer composer2 = (Composer)composer;
        final int intValue = ((Number)changed).intValue();
        if ((intValue & 0x3) != 0x2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1999534786, intValue, -1, "com.prirozo.app.ui.assessment.ComposableSingletons$AssessmentResultScreenKt.lambda-2.<anonymous> (AssessmentResultScreen.kt:109)");
            }
            // Only the image vector and the description are supplied. The modifier is null and the
            // tint and remaining parameters keep their defaults.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), Localizer.localize("\u8fd4\u56de"), null, 0L, composer2, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
