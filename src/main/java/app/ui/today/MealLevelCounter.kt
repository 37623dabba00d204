/*
 * Wraps a FlowCollector and decides by mode what reaches downstream: either a count of low-level
 * meals taken from each meal list, or every non-null value unchanged.
 */
package app.ui.today

import com.prirozo.app.data.local.entity.MealLogEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * mode 0：统计 quickLevel 为 low 的餐数与有效餐总数（low/mid/high），以 Pair(low, total) 发出，
 * 无有效餐时发出 null；其他 mode：仅转发非 null 值。
 */
private class MealLevelCounter(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Here value must be a List<MealLogEntity>. Meals whose quickLevel is null or
            // unrecognized are skipped, so low, mid, null, "x" gives Pair(1, 2).
            0 -> {
                var low = 0
                var total = 0
                (value as List<MealLogEntity>).forEach { meal ->
                    when (meal.quickLevel ?: return@forEach) {
                        "low" -> { total += 1; low += 1 }
                        "mid", "high" -> total += 1
                    }
                }
                // Emits null rather than Pair(0, 0) when no meal had a recognized level.
                downstream.emit(
                    if (total == 0) null else Pair(low, total),
                )
            }
            else -> if (value != null) downstream.emit(value)
        }
    }
}
