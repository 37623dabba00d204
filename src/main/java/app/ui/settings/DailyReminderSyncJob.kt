/*
 * Stores the daily reminder switch and then schedules or cancels the reminder to match it. It
 * reads the reminder time once, writes the switch, hour and minute in one DataStore edit, and
 * calls the reminder scheduler only after that edit has returned.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.prirozo.app.data.repository.AuthRepository
import kotlinx.coroutines.flow.first
import com.prirozo.app.data.repository.dataStore
import com.prirozo.app.ui.settings.SettingsViewModel

internal suspend fun dailyReminderSyncJob(
    viewModel: SettingsViewModel,
    enabled: Boolean
) {
    // first() suspends until the flow emits and takes only that one value, so a time change made
    // later does not reach this call.
    viewModel.auth.dailyReminderHourFlow.first().let { timeSettings ->
        val repository = viewModel.auth
        // Persist the switch together with the current reminder time
        repository.context.dataStore.edit {
            // Without the opt-in version every reminder flag reads as off.
            with(AuthRepository) { it.migrateReminderDefaults() }
            it[AuthRepository.reminderEnabledKey] = enabled
            it[AuthRepository.dailyReminderHourKey] = timeSettings.hour
            it[AuthRepository.dailyReminderMinuteKey] = timeSettings.minute
        }
        if (enabled) {
            viewModel.dailyReminder.scheduleDailyReminder(
                hour = timeSettings.hour,
                minute = timeSettings.minute
            )
        } else {
            viewModel.dailyReminder.cancelDailyReminder()
        }
    }
}
