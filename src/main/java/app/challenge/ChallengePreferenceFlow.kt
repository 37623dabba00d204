/*
 * Turns each Preferences snapshot into one challenge value chosen by mode and passes it to the
 * wrapped collector. Modes 0–5 read one repository key with a default. Modes 6 and 7 filter the
 * verdict set, and any other mode reads the dismissed digest week. The casts are unchecked, so the
 * caller must give each mode a collector whose element type matches it.
 */
package app.challenge

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 [mode] 从 Preferences 取出挑战状态中的一项并转发给 [collector]；
 * 6 / 7 为按判定（"食物:判定"）筛出的食物 id 集合。
 */
class ChallengePreferenceFlow(
    private val collector: FlowCollector<*>,
    private val repository: com.prirozo.app.data.repository.ChallengeRepository,
    private val mode: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val prefs = value
        when (mode) {
            0 -> { (collector as FlowCollector<Set<String>>).emit(prefs[repository.challengeVerdictsKey] ?: emptySet()) }
            1 -> { (collector as FlowCollector<Int>).emit(prefs[repository.currentWeekKey] ?: 1) }
            // The active group id is emitted only when ChallengeStore.isPastElimination returns
            // true for this snapshot; otherwise null is emitted.
            2 -> { (collector as FlowCollector<String?>).emit(
                if (ChallengeStore.isPastElimination(prefs)) prefs[repository.activeGroupIdKey]
                else null
            ) }
            // resolvePhase gets the week, which defaults to 1, and a stored phase that may be
            // null.
            3 -> { (collector as FlowCollector<String>).emit(
                ChallengeStore.resolvePhase(prefs[repository.currentWeekKey] ?: 1, prefs[repository.currentPhaseKey])
            ) }
            4 -> { (collector as FlowCollector<Long>).emit(prefs[repository.startDateMsKey] ?: 0L) }
            5 -> { (collector as FlowCollector<Int>).emit(prefs[repository.activeDayKey] ?: 0) }
            6 -> {
                val pairs = prefs[repository.challengeVerdictsKey] ?: emptySet()
                (collector as FlowCollector<Set<String>>).emit(pairs.mapNotNull { entry ->
                    val parts = entry.split(":")
                    if (parts.size != 2) null
                    else {
                        val foodId = parts[0]
                        val tag = parts[1]
                        if (tag in setOf("intolerant", "partial_washout", "partial_high")) foodId else null
                    }
                }.toSet())
            }
            7 -> {
                val pairs = prefs[repository.challengeVerdictsKey] ?: emptySet()
                (collector as FlowCollector<Set<String>>).emit(pairs.mapNotNull { entry ->
                    val parts = entry.split(":")
                    if (parts.size != 2) null
                    else {
                        val foodId = parts[0]
                        val tag = parts[1]
                        if (tag in setOf("tolerated", "partial_low")) foodId else null
                    }
                }.toSet())
            }
            else -> { (collector as FlowCollector<Int>).emit(prefs[repository.digestDismissedWeekKey] ?: 0) }
        }
    }
}
