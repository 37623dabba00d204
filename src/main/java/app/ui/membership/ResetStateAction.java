/*
 * Action that calls resetState on the captured MembershipViewModel and returns Unit.
 */
package app.ui.membership;

import com.prirozo.app.ui.membership.MembershipViewModel;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {
	public final int switchFlag;
    public final MembershipViewModel viewModel;

    public ResetStateAction(MembershipViewModel membershipViewModel, int flag) {
  	  this.switchFlag = flag;
  	  this.viewModel = membershipViewModel;
   }

   @Override
   public final Object invoke() {
  	  // Both branches call resetState, so switchFlag does not change what happens.
  	  switch (this.switchFlag) {
  	  case 0:
  	        this.viewModel.resetState();
  	        break;
  	     default:
  	        this.viewModel.resetState();
  	  }

     return Unit.INSTANCE;
  }
}
