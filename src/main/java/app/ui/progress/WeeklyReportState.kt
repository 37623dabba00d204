package app.ui.progress

/**
 * fodmapCompliance and assessmentImprovement are nullable, so consumers must handle their absence
 * separately from zero values.
 */
data class WeeklyReportState(
    val isLoading: Boolean,
    val weekLabel: String,
    val narrative: String,
    val mealCount: Int,
    val symptomCount: Int,
    val bowelCount: Int,
    val fodmapCompliance: Float?,
    val avgBloating: Double,
    val avgPain: Double,
    val avgGas: Double,
    val avgMood: Double,
    val avgBristol: Double,
    val highFodmapCount: Int,
    val prevWeekSymptomCount: Int,
    val prevWeekAvg: Double,
    val thisWeekAvg: Double,
    val topFoods: List<String>,
    val highRiskFoodsEaten: List<String>,
    val assessmentImprovement: AssessmentImprovementData?,
)
