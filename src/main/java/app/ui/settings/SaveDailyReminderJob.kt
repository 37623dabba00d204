/*
 * Saves a new daily reminder time but keeps the current enabled flag, read from the first value of
 * dailyReminderHourFlow. It then reschedules the reminder only when that flag is on.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.AuthPrefsEdit
import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.AuthStore
import com.prirozo.app.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.first

suspend fun saveDailyReminderJob(
    viewModel: SettingsViewModel,
    hour: Int,
    minute: Int,
) {
    val prefs = viewModel.auth.dailyReminderHourFlow.first()
    val enabled = prefs.enabled
    val repository = viewModel.auth
    AuthStore.getDataStore2(repository.context)
        .edit(AuthPrefsEdit(repository, enabled, hour, minute, null) as suspend (MutablePreferences) -> Unit)
    if (enabled) {
        viewModel.dailyReminder.scheduleDailyReminder(hour, minute)
    }
}
