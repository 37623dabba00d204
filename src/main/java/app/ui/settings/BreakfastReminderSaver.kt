/*
 * Stores a new breakfast hour and minute together with the current on/off flag in the shared
 * DataStore. If the reminder is on, it is then rescheduled.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.dataStore
import com.prirozo.app.ui.settings.SettingsViewModel

internal suspend fun SettingsViewModel.saveBreakfastReminder(hour: Int, minute: Int) {
    // Reads the flag before the edit and writes it back unchanged, so only the time moves.
    val enabled = breakfastReminder.value.enabled
    auth.context.dataStore.edit { prefs ->
        prefs[AuthRepository.breakfastReminderKey] = enabled
        prefs[AuthRepository.breakfastHourKey] = hour
        prefs[AuthRepository.breakfastMinuteKey] = minute
    }
    
    // 提醒已开启时按新时间重新安排
    if (enabled) {
        dailyReminder.scheduleMealReminder(hour, minute, "breakfast")
    }
}
