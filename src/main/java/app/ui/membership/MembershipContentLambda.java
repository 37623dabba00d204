/*
 * Restarts MembershipPaywallScreenKt.MembershipPaywallScreen with three click callbacks and two
 * view models captured at construction. Invoke discards the flags it receives, derives the call's
 * flags from the captured value with bit 0 set, passes 0 as the final argument and returns Unit.
 */
package app.ui.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.prirozo.app.ui.membership.AutoRenewalViewModel;
import com.prirozo.app.ui.membership.MembershipViewModel;
import kotlin.Unit;

public final class MembershipContentLambda implements Function2 {
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final MembershipViewModel viewModel;
    public final AutoRenewalViewModel autoRenewalViewModel;
    public final int changedFlags;
    public final int switchFlag;

    /**
     * The three Function0 parameters become onPrimaryClick, onSecondaryClick and onTertiaryClick
     * in that order; i is the captured flag word and i2 the switch value.
     */
    public MembershipContentLambda(Function0 composeNodeFactory, Function0 composeNodeFactory2, Function0 composeNodeFactory3, MembershipViewModel membershipViewModel, AutoRenewalViewModel autoRenewalViewModel, int i, int i2) {
        this.switchFlag = i2;
        this.onPrimaryClick = composeNodeFactory;
        this.onSecondaryClick = composeNodeFactory2;
        this.onTertiaryClick = composeNodeFactory3;
        this.viewModel = membershipViewModel;
        this.autoRenewalViewModel = autoRenewalViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Both branches make the identical call with identical arguments, so every switchFlag
        // value renders the same screen.
        switch (this.switchFlag) {
            case 0:
                Composer c = (Composer)composer;
                ((Number)changedFlags).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 viewModel1 = this.onPrimaryClick;
                Function0 viewModel2 = this.onSecondaryClick;
                Function0 changedFlags1 = this.onTertiaryClick;
                MembershipViewModel modifier = this.viewModel;
                AutoRenewalViewModel composer1 = this.autoRenewalViewModel;
                // Local names do not match their contents: viewModel1, viewModel2 and
                // changedFlags1 hold the three callbacks, modifier holds the MembershipViewModel
                // and composer1 the AutoRenewalViewModel; the argument order follows the fields.
                MembershipPaywallScreenKt.MembershipPaywallScreen(viewModel1, viewModel2, changedFlags1, modifier, composer1, c, changed, 0);
                return Unit.INSTANCE;
            default:
                Composer c1 = (Composer)composer;
                ((Number)changedFlags).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                viewModel1 = this.onPrimaryClick;
                viewModel2 = this.onSecondaryClick;
                changedFlags1 = this.onTertiaryClick;
                modifier = this.viewModel;
                composer1 = this.autoRenewalViewModel;
                MembershipPaywallScreenKt.MembershipPaywallScreen(viewModel1, viewModel2, changedFlags1, modifier, composer1, c1, changed, 0);
                return Unit.INSTANCE;
        }
    }
}
