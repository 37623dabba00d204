/*
 * Draws a small minutes label for one emergency tool and inverts its color when the tool is
 * selected. The captured tool supplies the minute count through getMinutes. The selection flag
 * picks between the theme's onPrimary and primary colors. An explicit 10 sp size and medium weight
 * are applied on top of the labelSmall style.
 */
package app.ui.settings;


import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;



import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import localization.StringResources;

/**
 * Holds the tool and selection flag captured at creation, so each tool row needs its own instance.
 */
public final class AcuteToolLabel implements Function2 {
    public final EmergencyActionItem $tool;
    public final boolean $isSelected;

    public AcuteToolLabel(EmergencyActionItem emergencyActionItem, boolean z) {
        this.$tool = emergencyActionItem;
        this.$isSelected = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two changed bits equal 2 and the composer allows skipping, the whole group
        // is skipped and the earlier output is kept; otherwise the text is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(580633521, intValue, -1, "com.example.app.ui.settings.AcuteToolRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:2029)");
            }
            // getMinutes is passed as the argument for the {0} placeholder of the localized
            // template.
            String label = StringResources.localize("{0} 分钟", this.$tool.getMinutes());
            Modifier.Companion companion = Modifier.Companion;
            // Adds 6 dp of horizontal padding and 3 dp of vertical padding around the text.
            Modifier paddingModifier = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(6), Dp.constructor_impl(3));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            TextStyle labelSmall = materialTheme.getTypography(composer, i).getLabelSmall();
            long textColor;
            // Each branch opens a replace group with its own key, so the composer tracks the two
            // color reads as separate groups; the single endReplaceGroup below closes whichever
            // one was opened.
            if (this.$isSelected) {
                composer.startReplaceGroup(-507819573);
                textColor = materialTheme.getColorScheme(composer, i).getOnPrimary_0d7_KjU();
            } else {
                composer.startReplaceGroup(-507817278);
                textColor = materialTheme.getColorScheme(composer, i).getPrimary_0d7_KjU();
            }
            composer.endReplaceGroup();
            FontWeight medium = FontWeight.Companion.getMedium();
            long sp = TextUnitKt.getSp(10);
            // Default mask 65488 leaves bits 0 through 3 and bit 5 clear, so text, modifier,
            // color, the 10 sp size and weight are taken as given, and labelSmall supplies
            // everything else.
            TextKt.Text__4IGK_g(label, paddingModifier, textColor, sp, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 199728, 0, 65488);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
