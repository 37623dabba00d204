/*
 * Edits challenge preferences as a function over MutablePreferences, and the constructor's
 * argument order picks which of two jobs is stored in kind. Both jobs touch preferences only when
 * ChallengeStore.isPastElimination returns true for the same prefs being edited.
 */
package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.ChallengeRepository

/**
 * Lambda 二合一：
 * - 0: 写入 activeSwappedFoodKey，值为空白或 null 时移除
 * - 1: 从 challengeVerdictsKey 集合中移除与 value 匹配的条目
 */
internal class ChallengeKeyEditor : (MutablePreferences) -> Unit {
    private val kind: Int
    private val repository: ChallengeRepository
    private val value: String?

    constructor(repository: ChallengeRepository, value: String?) {
        this.kind = 1; this.repository = repository; this.value = value
    }

    /**
     * Argument order picks the branch. Value first writes activeSwappedFoodKey; repository first trims
     * challengeVerdictsKey.
     */
    constructor(value: String?, repository: ChallengeRepository) {
        this.kind = 0; this.repository = repository; this.value = value
    }

    override fun invoke(prefs: MutablePreferences) {
        when (kind) {
            0 -> {
                if (ChallengeStore.isPastElimination(prefs)) {
                    // A blank string is treated like null, so a value of "  " removes the key
                    // instead of storing whitespace.
                    if (value != null && value.isNotBlank()) prefs[repository.activeSwappedFoodKey] = value
                    else prefs.remove(repository.activeSwappedFoodKey)
                }
                return
            }
            else -> {
                if (!ChallengeStore.isPastElimination(prefs)) return
                // When no verdict set is stored, there is nothing to trim, so the key stays absent
                // instead of being written as an empty set.
                val flags = prefs[repository.challengeVerdictsKey]?.toMutableSet() ?: return
                // Matches on the "value:" prefix. For value "g1", {"g1:a","g2:b"} becomes
                // {"g2:b"}. A null value builds the prefix "null:".
                flags.removeAll { it.startsWith("$value:") }
                prefs[repository.challengeVerdictsKey] = flags
                return
            }
        }
    }
}
