/*
 * Saves the breakfast reminder flag, with the hour and minute from the view model's current
 * breakfast reminder value, through a DataStore edit. It then schedules or cancels the reminder
 * keyed "breakfast".
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.prirozo.app.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import app.challenge.AuthFlagsEdit
import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.dataStore

class BreakfastReminderCoroutine(val viewModel: SettingsViewModel, val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = viewModel.breakfastReminder.value
        val repository = viewModel.auth
        repository.context.dataStore.edit(AuthFlagsEdit(repository, enabled, prefs.hour, prefs.minute, null) as suspend (MutablePreferences) -> Unit)
        // This runs only after the suspending edit returns, so the alarm change follows the stored
        // setting and uses the same hour and minute.
        if (enabled) viewModel.dailyReminder.scheduleMealReminder(prefs.hour, prefs.minute, "breakfast") else viewModel.dailyReminder.cancelMealReminder("breakfast")
    }
}
