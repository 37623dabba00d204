/*
 * Composable label that shows a group's one-based position through a localized template. It is
 * drawn at 10 sp in the theme's on-surface-variant color with 6 by 2 dp padding.
 */
package app.ui.challenge;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.i18n.Localizer;
import kotlin.Unit;

public final class GroupLabel implements kotlin.jvm.functions.Function2 {
    /**
     * Treated as zero-based, because the displayed number is one higher.
     */
    public final int groupIndex;

    public GroupLabel(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Low two bits equal to 2 with a skipping composer mean the index did not change, so the
        // label is left as drawn.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-439174109, flags, -1, "com.prirozo.app.ui.challenge.ChallengeGroupList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChallengeScreen.kt:522)");
            }
            Context context = Localizer.appContext;
            // The index is shifted by one for display, so groupIndex 2 fills the {0} placeholder
            // with 3.
            String text = Localizer.localize("\u7b2c {0} \u7ec4", this.groupIndex + 1);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle labelSmall = materialTheme.getTypography(composer, stable).getLabelSmall();
            // The explicit 10 sp size takes precedence over labelSmall's font size, while the
            // other style attributes still come from labelSmall.
            long sp = TextUnitKt.getSp(10);
            // The color is read from the current color scheme, so the label follows light and dark
            // themes.
            long textColor = materialTheme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU();
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2));
            TextKt.Text__4IGK_g(text, modifier, textColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 3120, 0, 65520);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
