/*
 * The write comes first, and DataStore's edit suspends until the change is stored, so scheduling
 * or cancelling follows only a completed write; if edit throws, the reminder is left untouched.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.SaveAuthFlagsPrefs
import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.authDataStore
import com.prirozo.app.ui.settings.SettingsViewModel

/**
 * 保存每日提醒开关，并据此启动或取消提醒。
 */
suspend fun UpdateDailyReminder(
    viewModel: SettingsViewModel,
    isEnabled: Boolean
) {
    // The hour is read once, so the saved and the scheduled hour match.
    val reminder = viewModel.symptomReminder.value
    val repository = viewModel.auth
    repository.context.authDataStore.edit(SaveAuthFlagsPrefs(repository, isEnabled, reminder.hour, null) as suspend (MutablePreferences) -> Unit)
    if (isEnabled) {
        viewModel.dailyReminder.scheduleSymptomReminder(reminder.hour)
    } else {
        viewModel.dailyReminder.cancelSymptomReminder()
    }
}
