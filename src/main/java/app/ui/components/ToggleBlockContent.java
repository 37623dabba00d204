/*
 * Replays a D2MembershipGateSheet call with the captured visibility flag, reason, two callbacks
 * and label when Compose invokes it with a composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ToggleBlockContent implements kotlin.jvm.functions.Function2 {
    public final boolean show;
    public final PaywallReason viewModel;
    public final kotlin.jvm.functions.Function0 secondIntArg;
    public final kotlin.jvm.functions.Function0 secondLambda;
    public final String onDismiss;
    /**
     * The captured changed mask; invoke sets its lowest bit (2 becomes 3, for example) before
     * updateChangedFlags.
     */
    public final int onClick;
    /**
     * Passed unchanged as the final int of the sheet call.
     */
    public final int defaults;
    /**
     * Receives the constructor's classId and selects the switch branch in invoke.
     */
    public final int onSelect;

    public ToggleBlockContent(boolean show, PaywallReason reason, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, String label, int changed, int defaults, int classId) {
        this.show = show;
        this.viewModel = reason;
        // The first callback, passed third to the sheet; secondLambda holds the second callback,
        // passed fourth.
        this.secondIntArg = firstAction;
        this.secondLambda = secondAction;
        this.onDismiss = label;
        this.onClick = changed;
        this.defaults = defaults;
        this.onSelect = classId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the identical call, so every classId renders the same sheet with the
        // same arguments.
        switch (onSelect) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(onClick | 1);
                String label = onDismiss;
                int i = defaults;
                MembershipGateKt.D2MembershipGateSheet(show, viewModel, secondIntArg, secondLambda, label, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(onClick | 1);
                String label2 = onDismiss;
                int i2 = defaults;
                MembershipGateKt.D2MembershipGateSheet(show, viewModel, secondIntArg, secondLambda, label2, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
