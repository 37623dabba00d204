package challenge

import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.SymptomChartTask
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
        // The first commit's day edit (SymptomChartTask mode 0) for the running group.
        val groupId = prefs[repository.activeGroupIdKey] ?: return
        SymptomChartTask(groupId, day, 0)(prefs)
    }
}
