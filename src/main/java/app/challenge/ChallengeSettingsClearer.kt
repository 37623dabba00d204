package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.ChallengeRepository

class ChallengeSettingsClearer(private val repository: ChallengeRepository, private val expectedValue: String) {
    // Clears the stored progress only when it belongs to the given challenge.
    public fun clear(preferences: MutablePreferences) {
        if (preferences[repository.legacyClaimOwnerKey] == expectedValue) {
            preferences.remove(repository.claimRewardKey)
            preferences.remove(repository.claimStatusKey)
            preferences.remove(repository.claimTimeKey)
            preferences.remove(repository.claimCountKey)
            preferences.remove(repository.claimOwnerKey)
            preferences.remove(repository.claimProgressKey)
            preferences.remove(repository.claimFlagKey)
            preferences.remove(repository.claimStreakKey)
            preferences.remove(repository.legacyClaimOwnerKey)
        }
    }
}
