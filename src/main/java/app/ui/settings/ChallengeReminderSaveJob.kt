/*
 * Stores the challenge reminder setting with a new hour, then reschedules the daily reminder. The
 * enabled flag is read once and drives both the stored edit and the scheduling decision.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.AuthBoolIntEdit
import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.AuthStore
import com.prirozo.app.ui.settings.SettingsViewModel

internal class ChallengeReminderSaveJob(
    private val viewModel: SettingsViewModel,
    private val reminderHour: Int,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val reminderEnabled = viewModel.challengeReminder.value.enabled
        val repository = viewModel.auth
        // DataStore edit suspends until the write finishes, so scheduling only starts once the
        // preference is stored.
        AuthStore.getDataStore2(repository.context).edit(
            AuthBoolIntEdit(repository, reminderEnabled, reminderHour, null) as suspend (MutablePreferences) -> Unit
        )
        // The daily reminder is only rescheduled while challenge reminders are on.
        if (reminderEnabled) {
            viewModel.dailyReminder.scheduleChallengeReminder(reminderHour)
        }
    }
}
