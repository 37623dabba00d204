/*
 * Click callback that passes the captured UserSession to the captured TodayViewModel, choosing the
 * view-model method by the value of which.
 */
package app.ui.today;

import com.prirozo.app.ui.today.TodayViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import session.UserSession;

public final class StartPlanAction implements Function0 {
    public final int which;
    public final TodayViewModel viewModel;
    public final UserSession plan;

    public StartPlanAction(TodayViewModel viewModel, UserSession plan, int which) {
        this.which = which;
        this.viewModel = viewModel;
        this.plan = plan;
    }

    @Override
    public final Object invoke() {
        // Only 0 starts the diet plan; any other value, for example 1 or 5, restores the legacy
        // plan instead.
        switch (which) {
            case 0:
                viewModel.startDietPlan(plan);
                return Unit.INSTANCE;
            default:
                viewModel.restoreLegacyPlan(plan);
                return Unit.INSTANCE;
        }
    }
}
