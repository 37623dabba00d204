package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.ChallengeRepository

class ChallengeSettingsClearer(private val repository: ChallengeRepository, private val expectedValue: String) {
    // Clears the stored progress only when it belongs to the given challenge.
    public fun clear(preferences: MutablePreferences) {
        if (preferences[repository.challengeIdKey] == expectedValue) {
            preferences.remove(repository.startedAtKey)
            preferences.remove(repository.currentDayKey)
            preferences.remove(repository.dayTextKey)
            preferences.remove(repository.titleKey)
            preferences.remove(repository.progressKey)
            preferences.remove(repository.noteKey)
            preferences.remove(repository.dayEntriesKey)
            preferences.remove(repository.lastCheckInKey)
            preferences.remove(repository.challengeIdKey)
        }
    }
}
