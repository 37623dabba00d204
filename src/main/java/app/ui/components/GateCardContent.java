/*
 * Replays a D2MembershipGateCard call from captured arguments when Compose invokes it with a
 * composer. The constructor takes the arguments in the same order the call passes them, with the
 * changed mask and the defaults mask last.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class GateCardContent implements kotlin.jvm.functions.Function2 {
    public final PaywallReason viewModel;
    /**
     * secondIntArg holds the first callback, secondLambda the modifier, onDismiss the text, intArg
     * and changedFlags the two flags, onSelect the changed mask and onClick the defaults.
     */
    public final kotlin.jvm.functions.Function0 secondIntArg;
    public final Modifier secondLambda;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final String onDismiss;
    public final boolean intArg;
    public final boolean changedFlags;
    public final int onSelect;
    public final int onClick;

    public GateCardContent(PaywallReason reason, kotlin.jvm.functions.Function0 label, Modifier containerColor, kotlin.jvm.functions.Function0 action, String text, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.viewModel = reason;
        this.secondIntArg = label;
        this.secondLambda = containerColor;
        this.secondAction = action;
        this.onDismiss = text;
        this.intArg = firstFlag;
        this.changedFlags = secondFlag;
        this.onSelect = changed;
        this.onClick = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored onSelect mask is used, with its lowest bit set; the incoming changed
        // value is discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(onSelect | 1);
        boolean flag = changedFlags;
        int i = onClick;
        MembershipGateKt.D2MembershipGateCard(viewModel, secondIntArg, secondLambda, secondAction, onDismiss, intArg, flag, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
