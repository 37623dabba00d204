package challenge

import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.ChallengeStore
import com.prirozo.app.data.repository.ChallengeRepository

/**
 * Edit block of the challenge store for the plan's week: kind 0 moves the plan to [week].
 */
class ChallengeWeekAction(
    private val repository: ChallengeRepository,
    private val week: Int,
    private val kind: Int,
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[ChallengeStore.currentWeekKey] = week
    }
}
