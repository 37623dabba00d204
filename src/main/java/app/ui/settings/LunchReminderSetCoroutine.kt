/*
 * Turns the lunch reminder on or off by storing the new flag with the current hour and minute,
 * then scheduling or cancelling the "lunch" reminder to match.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.AuthStore
import app.challenge.LunchReminderEdit
import com.prirozo.app.ui.settings.SettingsViewModel

internal suspend fun setLunchReminder(
    viewModel: SettingsViewModel,
    enabled: Boolean
) {
    // Only the flag changes; hour and minute are carried over from this state.
    val currentState = viewModel.lunchReminder.value
    AuthStore.getDataStore2(viewModel.auth.context).edit(
        LunchReminderEdit(viewModel.auth, enabled, currentState.hour, currentState.minute)
    )
    if (enabled) {
        viewModel.dailyReminder.scheduleMealReminder(currentState.hour, currentState.minute, "lunch")
    } else {
        viewModel.dailyReminder.cancelMealReminder("lunch")
    }
}
