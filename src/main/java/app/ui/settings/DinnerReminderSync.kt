/*
 * Stores a new dinner reminder time and, only if the reminder is enabled, reschedules the dinner
 * notification for that time.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.AuthStore
import app.challenge.authDataStore
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.ui.settings.SettingsViewModel

suspend fun dinnerReminderSync(vm: SettingsViewModel, hour: Int, minute: Int) {
    val enabled = vm.dinnerReminder.value.enabled
    val repository = vm.auth
    // Hour and minute are saved even when the reminder is off, but the enabled flag is written
    // only when it is true.
    repository.context.authDataStore.edit { it[AuthRepository.dinnerHourKey] = hour; it[AuthRepository.dinnerMinuteKey] = minute; if (enabled) it[AuthRepository.dinnerReminderKey] = enabled }
    if (enabled) vm.dailyReminder.scheduleMealReminder(hour, minute, "dinner")
}
