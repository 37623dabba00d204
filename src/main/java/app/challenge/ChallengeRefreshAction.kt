/*
 * DataStore edit block that moves the stored phase one step forward once the plan has started and
 * the week threshold is reached. The phase compared is ChallengeStore.resolvePhase over the stored
 * week and phase, and the write happens only when that result is the phase being left.
 */
package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.ChallengeRepository

/**
 * 阶段确认的偏好编辑块：
 * - 0: 第 5 周起由除去期进入挑战期
 * - 1: 第 9 周起由挑战期进入个性化期
 * 计划未开始或周数未到时不写入。
 */
class ChallengeRefreshAction(
    private val repository: ChallengeRepository,
    private val kind: Int,
) : (MutablePreferences) -> Unit {

    override fun invoke(prefs: MutablePreferences) {
        if ((prefs[repository.startDateMsKey] ?: 0L) <= 0L) return
        // A missing week counts as week 1.
        val week = prefs[repository.currentWeekKey] ?: 1
        val phase = ChallengeStore.resolvePhase(week, prefs[repository.currentPhaseKey])
        // Any kind other than 0 takes the second branch.
        when (kind) {
            0 -> if (week >= 5 && phase == "elimination") prefs[repository.currentPhaseKey] = "challenge"
            else -> if (week >= 9 && phase == "challenge") prefs[repository.currentPhaseKey] = "personalized"
        }
    }
}
