/*
 * Persists the reminder schedule and reports whether that worked. On success it then schedules or
 * cancels the daily reminder and each meal reminder to match the mode. Finally it reapplies the
 * lunch and dinner reminders from their stored preferences.
 */
package app.ui.onboarding

import com.prirozo.app.ui.onboarding.JourneyReminderViewModel
import kotlinx.coroutines.flow.first
import session.UserSession

internal suspend fun syncRemindersCoroutine(
    viewModel: JourneyReminderViewModel,
    config: UserSession,
    reminderMode: String,
    timeLabels: List<Pair<Int, Int>>,
    onSaved: (Boolean) -> Unit
) {
    val saved = viewModel.auth.saveReminderSchedule(config.userId, reminderMode, timeLabels)
    onSaved(saved)
    // After a failed save, the callback has already run and no alarms are changed.
    if (!saved) return
    if (reminderMode == "daily") {
        val ft = timeLabels[0]
        viewModel.scheduler.scheduleDailyReminder(ft.first, ft.second)
    } else {
        viewModel.scheduler.cancelDailyReminder()
    }
    listOf("breakfast", "lunch", "dinner").forEachIndexed { index, mealType ->
        if (reminderMode == "meals") {
            // The meal slots are offset by one, so lunch at loop index 1 reads `timeLabels[2]`.
            val ft = timeLabels[index + 1]
            viewModel.scheduler.scheduleMealReminder(ft.first, ft.second, mealType)
        } else {
            viewModel.scheduler.cancelMealReminder(mealType)
        }
    }
    // These preference reads run after the loop, so they decide the final state of the lunch and
    // dinner reminders. `first()` suspends until each flow emits a value.
    val lr = viewModel.auth.lunchReminderPrefs.first()
    if (lr.enabled) viewModel.scheduler.scheduleMealReminder(lr.hour, lr.minute, "lunch") else viewModel.scheduler.cancelMealReminder("lunch")
    val dr = viewModel.auth.dinnerReminderPrefs.first()
    if (dr.enabled) viewModel.scheduler.scheduleMealReminder(dr.hour, dr.minute, "dinner") else viewModel.scheduler.cancelMealReminder("dinner")
}
