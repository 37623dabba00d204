package app.ui.progress

/**
 * Next-day symptom averages after low and after mid/high FODMAP days; an average is null when its
 * day count is 0.
 */
data class FodmapCorrelation(
    val lowAvgSymptom: Double?,
    val lowN: Int,
    val midHighAvgSymptom: Double?,
    val midHighN: Int,
    val topFoods: List<FoodTrigger>,
)
