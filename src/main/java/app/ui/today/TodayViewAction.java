/*
 * Click callback that runs one TodayViewModel action, chosen by the value of which.
 */
package app.ui.today;

import com.prirozo.app.ui.today.TodayViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TodayViewAction implements Function0 {
    public final int which;
    public final TodayViewModel viewModel;

    public TodayViewAction(TodayViewModel viewModel, int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                // Case 0 refreshes the unread badge first and the plan week second.
                viewModel.refreshUnreadBadge();
                viewModel.refreshPlanWeek();
                return Unit.INSTANCE;
            case 1:
                viewModel.dismissDigest();
                return Unit.INSTANCE;
            // Any value other than 0 or 1, such as 2, dismisses the achievement banner.
            default:
                viewModel.dismissAchievementBanner();
                return Unit.INSTANCE;
        }
    }
}
