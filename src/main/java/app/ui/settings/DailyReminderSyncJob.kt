package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.prirozo.app.data.repository.AuthRepository
import kotlinx.coroutines.flow.first
import store.dataStore

private suspend fun dailyReminderSyncJob(
    viewModel: SettingsViewModel,
    enabled: Boolean
) {
    // first() suspends until the flow emits, then uses that single snapshot of hour and minute.
    viewModel.auth.dailyReminderHourFlow.first().let { timeSettings ->
        val repository = viewModel.auth
        // Persist the switch together with the current reminder time
        repository.context.dataStore.edit {
            it[AuthRepository.DAILY_REMINDER_ENABLED] = enabled
            it[AuthRepository.DAILY_REMINDER_HOUR] = timeSettings.hour
            it[AuthRepository.DAILY_REMINDER_MINUTE] = timeSettings.minute
        }
        // Runs only after edit() has written the values, so the schedule uses the same time that
        // was stored.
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
