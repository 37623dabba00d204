/*
 * Shows the reminder hour of a ChallengeReminderPrefs as a zero-padded "HH:00" label in the
 * bodyMedium style. The label is coloured primary when the reminder is enabled and
 * onSurfaceVariant otherwise. The prefs object is captured once at construction but read on each
 * invoke, so the text and colour follow the hour and enabled values it holds at recomposition.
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

import java.util.Arrays;

import app.challenge.ChallengeReminderPrefs;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChallengeReminderLabel implements Function2 {
    /**
     * Captured prefs; only its hour and enabled fields are read.
     */
    public final ChallengeReminderPrefs $reminder;

    public ChallengeReminderLabel(ChallengeReminderPrefs challengeReminderPrefs) {
        this.$reminder = challengeReminderPrefs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(905952539, i, -1, "com.example.app.ui.settings.ChallengeReminderRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1759)");
            }
            String str = "%02d:00";
            // %02d pads to two digits, so hour 7 gives "07:00" and hour 13 gives "13:00".
            // Arrays.copyOf only copies the one-element vararg array.
            String text = String.format(str, Arrays.copyOf(new Object[]{this.$reminder.hour}, 1));
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle bodyMedium = theme.getTypography(composer, stable).getBodyMedium();
            long color = this.$reminder.enabled ? theme.getColorScheme(composer, stable).getPrimary_0d7_KjU() : theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU();
            // The padding is 10dp horizontal and 5dp vertical. The style argument supplies
            // bodyMedium, while the explicit colour argument takes precedence over the style's
            // colour.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(5)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
