/*
 * Shows a reminder's hour as a clock label whose colour reflects whether the reminder is on. It
 * holds one SymptomReminderPrefs captured at construction. On each composition that is not
 * skipped, it reads the hour and the enabled flag, then draws one padded Text in the theme's
 * medium body style.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;


import app.challenge.SymptomReminderPrefs;


import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SymptomTimeText implements Function2 {
    public final SymptomReminderPrefs reminder;

    public SymptomTimeText(SymptomReminderPrefs symptomReminderPrefs) {
        this.reminder = symptomReminderPrefs;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1511586971, intValue, -1, "com.prirozo.app.ui.settings.SymptomReminderRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1696)");
            }
            // The hour is zero-padded to two digits and the minutes are fixed at zero, so 7 gives
            // 07:00 and 14 gives 14:00. The one-element argument array is copied before being
            // passed as varargs.
            String s = String.format("%02d:00", Arrays.copyOf(new Object[]{this.reminder.hour}, 1));
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle bodyMedium = theme.getTypography(composer, themeStable).getBodyMedium();
            // Each colour is read inside its own replace group, keyed by whether the reminder is enabled
            long color = this.reminder.enabled
                ? theme.getColorScheme(composer, themeStable).getPrimary_0d7_KjU()
                : theme.getColorScheme(composer, themeStable).getOnSurfaceVariant_0d7_KjU();
            // Padding is 10 dp horizontal and 5 dp vertical. Mask 65528 leaves only text, modifier
            // and colour explicit, and changed 48 flags the modifier slot as static.
            TextKt.Text__4IGK_g(s, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(5)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
