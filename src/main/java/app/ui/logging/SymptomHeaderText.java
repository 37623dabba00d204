/*
 * Composable lambda that draws one of two text headers, chosen by a branch number, each picking
 * its localized string by the editing flag. Branch 0 shows plain Text with default styling. Any
 * other branch shows 11 sp text in PaywallStyle's quaternary colour. Both branches skip drawing
 * through skipToGroupEnd when the low two changed bits equal 2 and the composer is skipping.
 */
package app.ui.logging;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.i18n.Localizer;
import app.ui.membership.PaywallStyle;

import kotlin.Unit;

public final class SymptomHeaderText implements kotlin.jvm.functions.Function2 {
    public final int branch;
    /**
     * Selects between the two key strings of the active branch: true takes the first and false the
     * second.
     */
    public final boolean editing;

    public SymptomHeaderText(boolean editing, int branch) {
        this.branch = branch;
        this.editing = editing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean editing = this.editing;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Branch and editing are both fixed at construction, so an instance passes the same key on
        // every composition.
        switch (this.branch) {
            case 0:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1494824301, changed, -1, "com.prirozo.app.ui.logging.DormeToScreen.<anonymous>.<anonymous> (DormeToScreen.kt:149)");
                    }
                    TextKt.Text__4IGK_g(editing ? Localizer.localize("编辑症状记录") : Localizer.localize("症状追踪"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(168068214, changed, -1, "com.prirozo.app.ui.membership.MembershipExpiry.<anonymous> (MembershipSuccessScreen.kt:264)");
                    }
                    String localize = editing ? Localizer.localize("会员有效期") : Localizer.localize("有效期至");
                    // Font size and colour are set explicitly here, while branch 0 leaves both at
                    // Text's defaults.
                    long sp = TextUnitKt.getSp(11);
                    TextKt.Text__4IGK_g(localize, null, PaywallStyle.INSTANCE.getQuaternaryColor_0d7_KjU(), sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
