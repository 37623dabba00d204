/*
 * Saves a new lunch reminder time while keeping the current enabled flag, then reschedules the
 * reminder only if it is enabled.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.AuthStore
import app.challenge.LunchReminderEdit
import com.prirozo.app.ui.settings.SettingsViewModel

internal suspend fun scheduleLunchReminder(viewModel: SettingsViewModel, hour: Int, minute: Int) {
    val isEnabled = viewModel.lunchReminder.value.enabled
    AuthStore.getDataStore2(viewModel.auth.context)
        .edit(LunchReminderEdit(viewModel.auth, isEnabled, hour, minute))
    // When the reminder is disabled, the new time is only stored and not scheduled.
    if (isEnabled) {
        viewModel.dailyReminder.scheduleMealReminder(hour, minute, "lunch")
    }
}
