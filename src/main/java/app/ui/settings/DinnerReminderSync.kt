package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.AuthStore
import app.challenge.authDataStore

suspend fun dinnerReminderSync(vm: SettingsViewModel, hour: Int, minute: Int) {
    val enabled = vm.dinnerReminder.value.enabled
    val repository = vm.auth
    // Hour and minute are always saved. The enabled flag is written only when true, never as
    // false.
    repository.context.authDataStore.edit { it[AuthStore.dinnerReminderHour] = hour; it[AuthStore.dinnerReminderMinute] = minute; if (enabled) it[AuthStore.isDinnerReminderEnabled] = enabled }
    if (enabled) vm.dailyReminder.schedule(hour, minute, "dinner")
}
