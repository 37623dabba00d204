/*
 * Holds the outcome of a week/phase advance as a value. Two results are equal only when newWeek,
 * both phases and didAdvance all match.
 */
package app.challenge

/**
 * 推进结果；didAdvance 表示 currentWeek/currentPhase 是否已更新。
 */
class AdvanceResult(
    val oldPhase: String,
    val newPhase: String,
    val newWeek: Int,
    val didAdvance: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvanceResult) return false
        if (newWeek != other.newWeek) return false
        if (oldPhase != other.oldPhase) return false
        if (newPhase != other.newPhase) return false
        return didAdvance == other.didAdvance
    }

    /**
     * Folds the fields in the same order that equals checks them (newWeek, oldPhase, newPhase,
     * didAdvance), multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = newWeek.hashCode()
        result = result * 31 + oldPhase.hashCode()
        result = result * 31 + newPhase.hashCode()
        return result * 31 + didAdvance.hashCode()
    }

    override fun toString(): String =
        "AdvanceResult(newWeek=$newWeek, oldPhase=$oldPhase, newPhase=$newPhase, didAdvance=$didAdvance)"
}
