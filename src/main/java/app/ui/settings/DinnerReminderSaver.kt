package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.AuthSettingsEdit
import app.challenge.AuthStore
import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.MealReminderPrefs
import com.prirozo.app.ui.settings.SettingsViewModel

/** Persists dinner reminder preferences, then reschedules or cancels. */
class DinnerReminderSaver(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    /**
     * Preferences are saved before scheduling, reusing the stored hour and minute. Disabling keeps
     * that time for a later re-enable.
     */
    suspend fun save() {
        val rm: MealReminderPrefs = viewModel.dinnerReminder.value
        val repository = viewModel.auth
        // Enabled flag and time are written in a single preferences edit
        AuthStore.getDataStore2(repository.context).edit(AuthSettingsEdit(repository, enabled, rm.hour, rm.minute, null) as suspend (MutablePreferences) -> Unit)
        // The "dinner" key must match between schedule and cancel.
        if (enabled) viewModel.dailyReminder.scheduleMealReminder(rm.hour, rm.minute, "dinner") else viewModel.dailyReminder.cancelMealReminder("dinner")
    }
}
