package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.ChallengeRepository

class ChallengeSettingsClearer(private val repository: ChallengeRepository, private val expectedValue: String) {
    // Clears the stored progress only when it belongs to the given challenge.
    public fun clear(preferences: MutablePreferences) {
        if (preferences[repository.legacyClaimOwnerKey] == expectedValue) {
            preferences.remove(repository.startDateMsKey)
            preferences.remove(repository.currentWeekKey)
            preferences.remove(repository.currentPhaseKey)
            preferences.remove(repository.activeGroupIdKey)
            preferences.remove(repository.activeDayKey)
            preferences.remove(repository.activeSwappedFoodKey)
            preferences.remove(repository.challengeVerdictsKey)
            preferences.remove(repository.digestDismissedWeekKey)
            preferences.remove(repository.legacyClaimOwnerKey)
        }
    }
}
