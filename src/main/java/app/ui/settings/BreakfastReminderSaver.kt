package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.dataStore
import com.prirozo.app.ui.settings.SettingsViewModel

private suspend fun SettingsViewModel.saveBreakfastReminder(hour: Int, minute: Int) {
    // Read once before the edit, so the stored flag and the scheduling decision use the same
    // value.
    val enabled = breakfastReminder.value.enabled
    auth.context.dataStore.edit { prefs ->
        prefs[auth.breakfastEnabledKey] = enabled
        prefs[auth.breakfastHourKey] = hour
        prefs[auth.breakfastMinuteKey] = minute
    }
    
    // 提醒已开启时按新时间重新安排
    if (enabled) {
        dailyReminder.schedule(hour, minute, "breakfast")
    }
}
