/*
 * Click action that drives the day shown by the meal dashboard view model: code 0 resyncs to today
 * when the date has moved on, 1 steps back a day, and any other code steps forward.
 */
package app.ui.logging;

import com.prirozo.app.ui.logging.MealDashboardViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DayNavigationAction implements Function0 {

    public final int action;

    public final MealDashboardViewModel viewModel;

    @Override
    public final Object invoke() {
        // Any code other than 0 or 1, such as 5, falls to default and moves to the next day.
        switch (this.action) {
            case 0:
                this.viewModel.syncToTodayIfDayChanged();
                break;
            case 1:
                this.viewModel.prevDay();
                break;
            default:
                this.viewModel.nextDay();
                break;
        }
        return Unit.INSTANCE;
    }

    public DayNavigationAction(MealDashboardViewModel mealDashboardViewModel, int i) {
        this.action = i;
        this.viewModel = mealDashboardViewModel;
    }
}
