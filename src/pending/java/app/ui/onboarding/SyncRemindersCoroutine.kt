package app.ui.onboarding

import kotlinx.coroutines.flow.first
import session.UserSession

private suspend fun syncRemindersCoroutine(
    viewModel: JourneyReminderViewModel,
    config: UserSession,
    reminderMode: String,
    timeLabels: List<Pair<Int, Int>>,
    onSaved: (Boolean) -> Unit
) {
    val saved = viewModel.auth.saveReminderSchedule(config.userId, reminderMode, timeLabels)
    onSaved(saved)
    // onSaved always gets the result. Nothing is scheduled or cancelled if the save failed.
    if (!saved) return
    // The daily reminder uses timeLabels[0]. Every other mode cancels it.
    if (reminderMode == "daily") {
        val ft = timeLabels[0]
        viewModel.scheduler.scheduleDailyReminder(ft.first, ft.second)
    } else {
        viewModel.scheduler.cancelDailyReminder()
    }
    // Meals 0 to 2 read timeLabels 1 to 3. Modes other than "meals" cancel all three.
    listOf("breakfast", "lunch", "dinner").forEachIndexed { index, mealType ->
        if (reminderMode == "meals") {
            val ft = timeLabels[index + 1]
            viewModel.scheduler.scheduleMealReminder(ft.first, ft.second, mealType)
        } else {
            viewModel.scheduler.cancelMealReminder(mealType)
        }
    }
    // Lunch and dinner reminders follow their own stored settings, whatever the mode.
    val lr = viewModel.auth.lunchReminderFlow.first()
    if (lr.enabled) viewModel.scheduler.scheduleLunchReminder(lr.time) else viewModel.scheduler.cancelLunchReminder()
    val dr = viewModel.auth.dinnerReminderFlow.first()
    if (dr.enabled) viewModel.scheduler.scheduleDinnerReminder(dr.time) else viewModel.scheduler.cancelDinnerReminder()
}
