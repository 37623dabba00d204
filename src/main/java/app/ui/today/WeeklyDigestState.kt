package app.ui.today

/**
 * fodmapCompliance is a 0–1 fraction, null when the week has no meals.
 */
data class WeeklyDigestState(
    val week: Int,
    val mealCount: Int,
    val activeDays: Int,
    val avgSymptom: Float?,
    val fodmapCompliance: Float?,
    val prevWeekMealCount: Int,
    val prevWeekSymptomAvg: Float?,
)

/** The state of the Today list's head item (TodayLazyContent): the weekly digest, null when none is due. */
typealias TodayUiState = WeeklyDigestState
