/*
 * Immutable snapshot of the meal dashboard screen: overall meal statistics, a per-day series,
 * suspected triggers and the meals of one chosen date.
 */
package app.ui.logging

import app.i18n.Localizer
import com.prirozo.app.data.local.entity.MealLogEntity

/**
 * The defaults describe the loading state: zero counts, empty lists and maps, and a date label
 * localized from the today key.
 */
data class MealDashboardState(
    val isLoading: Boolean = true,
    val totalMeals: Int = 0,
    val lowFodmapPct: Float = 0f,
    val highFodmapPct: Float = 0f,
    val mealTypeBreakdown: Map<String, Int> = emptyMap(),
    val last7Days: List<MealDayStat> = emptyList(),
    val suspectedTriggers: List<SuspectedTrigger> = emptyList(),
    val avgMealsPerDay: Float = 0f,
    val selectedDateMs: Long = 0L,
    val mealsForSelectedDate: List<MealLogEntity> = emptyList(),
    val isSelectedDateToday: Boolean = true,
    val formattedSelectedDate: String = Localizer.localize("今天"),
) {
    /**
     * Keeps every other field and only sets isLoading to false.
     */
    fun copyNotLoading(): MealDashboardState = copy(isLoading = false)
}
