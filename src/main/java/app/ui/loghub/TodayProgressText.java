/*
 * Renders a progress line for completed days when Compose invokes it with a Composer and a
 * changed-flag mask. The text comes from Localizer.localize, with completedDays as the only
 * argument. It is drawn in the theme's primary color at medium weight in the small label style,
 * with 10 dp horizontal and 4 dp vertical padding. When the low two mask bits are 2 and the
 * composer is skipping, the previous output is kept instead.
 */
package app.ui.loghub;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TodayProgressText implements Function2 {
    public final int completedDays;
    public TodayProgressText(int completedDays) { this.completedDays = completedDays; }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(972811409, changed, -1, "com.example.tracker.ui.loghub.LogHubSheet.<anonymous>.<anonymous>.<anonymous> (LogHubSheet.kt:169)");
            }
            Context appContext = Localizer.appContext;
            // The denominator 3 is fixed in the template and completedDays is not clamped, so a
            // value of 4 is passed through as is.
            String text = Localizer.localize("今日 {0}/3", new Object[]{ Integer.valueOf(this.completedDays) });
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(4)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall(), composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
