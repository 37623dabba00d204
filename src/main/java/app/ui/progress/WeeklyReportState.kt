/*
 * Holds one week's report data as an immutable snapshot, with defaults that describe an empty week
 * that is not loading.
 */
package app.ui.progress

/**
 * fodmapCompliance and assessmentImprovement use null to mean no value, while the counts and
 * averages default to zero.
 */
data class WeeklyReportState(
    val isLoading: Boolean = false,
    val weekLabel: String = "",
    val narrative: String = "",
    val mealCount: Int = 0,
    val symptomCount: Int = 0,
    val bowelCount: Int = 0,
    val fodmapCompliance: Float? = null,
    val avgBloating: Double = 0.0,
    val avgPain: Double = 0.0,
    val avgGas: Double = 0.0,
    val avgMood: Double = 0.0,
    val avgBristol: Double = 0.0,
    val highFodmapCount: Int = 0,
    val prevWeekSymptomCount: Int = 0,
    val prevWeekAvg: Double = 0.0,
    val thisWeekAvg: Double = 0.0,
    val topFoods: List<TopFoodItem> = emptyList(),
    val highRiskFoodsEaten: List<TopFoodItem> = emptyList(),
    val assessmentImprovement: AssessmentImprovementData? = null,
)
