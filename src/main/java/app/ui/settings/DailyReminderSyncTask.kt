/*
 * Applies a daily reminder toggle. It reads the current reminder hour from the view model, waits
 * for DataStore to store the flag and that hour, and only then schedules the reminder at that hour
 * or cancels it.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.prirozo.app.ui.settings.SettingsViewModel
import app.challenge.AuthBoolIntEdit
import app.challenge.AuthStore
import app.challenge.ChallengeReminderPrefs

suspend fun DailyReminderSyncTask(settingsViewModel: SettingsViewModel, enabled: Boolean) {
    // The cast throws if the state holds anything else, null included, so this must only run once
    // the reminder preferences have loaded.
    val reminderPrefs = settingsViewModel.challengeReminder.value as ChallengeReminderPrefs
    val authRepository = settingsViewModel.auth
    val updated = reminderPrefs.hour
    // Persist the reminder flag and hour before scheduling or cancelling the reminder.
    AuthStore.getDataStore2(authRepository.context).edit(
        AuthBoolIntEdit(authRepository, enabled, updated, null) as suspend (MutablePreferences) -> Unit
    )
    if (enabled) {
        settingsViewModel.dailyReminder.scheduleChallengeReminder(reminderPrefs.hour)
        return
    }
    settingsViewModel.dailyReminder.cancelChallengeReminder()
}
