/*
 * Re-invokes GateLineIcon_sW7UJKQ when Compose calls this with a composer. It passes the icon,
 * tint, modifier, float and int captured at construction, in the same order the constructor takes
 * them.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class BenefitItem implements kotlin.jvm.functions.Function2 {
    public final VectorIcon viewModel;
    public final long tint;
    public final Modifier secondLambda;
    public final float secondIntArg;
    public final int changedFlags;
    public final int intArg;

    public BenefitItem(VectorIcon icon, long tint, Modifier arrow, float textColor, int changedFlags, int intArg) {
        this.viewModel = icon;
        this.tint = tint;
        this.secondLambda = arrow;
        this.secondIntArg = textColor;
        this.changedFlags = changedFlags;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value passed to invoke is unboxed and dropped; instead the captured
        // changedFlags, with its lowest bit set (4 becomes 5, for example), goes through
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int i = intArg;
        MembershipGateKt.GateLineIcon_sW7UJKQ(viewModel, tint, secondLambda, secondIntArg, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
