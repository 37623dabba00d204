/*
 * Composable text badge showing a localized word for a challenge group's risk level. It uses the
 * given color, the theme's small label typography and 8 by 3 dp padding.
 */
package app.ui.challenge;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.i18n.Localizer;
import kotlin.Unit;

public final class DifficultyLabel implements kotlin.jvm.functions.Function2 {
    public final ChallengeGroup difficulty;
    /**
     * Packed Compose color value passed unchanged to Text as the badge's text color.
     */
    public final long color;

    public DifficultyLabel(ChallengeGroup difficulty, long color) {
        this.difficulty = difficulty;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String tmp;
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Low two bits equal to 2 with a skipping composer mean no input changed, so the badge is
        // not redrawn.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-813936423, flags, -1, "com.prirozo.app.ui.challenge.ChallengeGroupList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChallengeScreen.kt:570)");
            }
            // Matching is exact and case-sensitive: "high" and "moderate" get their own labels,
            // and any other value, including "High", falls through to the third label. A null risk
            // level throws on equals.
            String riskLevel = this.difficulty.getRiskLevel();
            if (riskLevel.equals("high")) {
                tmp = Localizer.localize("\u9ad8");
            } else if (riskLevel.equals("moderate")) {
                tmp = Localizer.localize("\u4e2d\u7b49");
            } else {
                tmp = Localizer.localize("\u4f4e");
            }
            String text = tmp;
            // Typography is read from the current MaterialTheme on each composition, so the badge
            // follows theme changes.
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            // The horizontal 8 dp and vertical 3 dp padding sits inside the modifier passed to
            // Text, so it spaces the text within any surrounding background.
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(3));
            TextKt.Text__4IGK_g(text, modifier, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
