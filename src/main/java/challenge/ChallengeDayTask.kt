package challenge

import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.ChallengeStore
import com.prirozo.app.data.repository.ChallengeRepository

/**
 * Edit block of the challenge store for one day of the running group: kind 0 moves the group to
 * [day]. Nothing changes before the elimination phase is over or while no group is running.
 */
class ChallengeDayTask(
    private val repository: ChallengeRepository,
    private val day: Int,
    private val kind: Int,
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        if (ChallengeStore.isPastElimination(prefs) && prefs[repository.claimCountKey] != null) {
            prefs[repository.claimOwnerKey] = day
        }
    }
}
