/*
 * Renders a day card's duration label: the day's minute count formatted through the Localizer and
 * shown small in the theme's primary color. The day is captured at construction and read on every
 * composition.
 */
package app.ui.settings;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.i18n.Localizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntroDayTextLambda implements Function2 {
    public final GbtDay day;

    public IntroDayTextLambda(GbtDay gbtDay) {
        this.day = gbtDay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipped only when the mask's low two bits are 2 and the composer can skip, so a
        // recomposition with mask 2 while skipping keeps the last text.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-853158245, intValue, -1, "com.prirozo.app.ui.settings.GBTIntroDayCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:480)");
            }
            // Reads the shared context so Localizer is initialized before formatting.
            Context appContext = Localizer.appContext;
            // The pattern is the {0} slot, a space and a fixed suffix, filled with the day's
            // duration. The text gets 6 dp side padding, 3 dp top and bottom padding, 10 sp size
            // and the labelSmall style.
            TextKt.Text__4IGK_g(Localizer.localize("{0} " + "分钟", this.day.getDurationMinutes()), PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(3)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), TextUnitKt.getSp(10), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 3120, 0, 65520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
