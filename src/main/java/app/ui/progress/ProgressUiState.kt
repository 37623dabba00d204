/*
 * Holds one immutable snapshot of what the progress screen shows. Every field has a default, so
 * ProgressUiState() starts in the loading state, and callers change it through copy.
 */
package app.ui.progress

/**
 * The health values default to -1 rather than null. fodmapCompliance, sleepCorrelation and
 * assessmentProgress start as null.
 */
data class ProgressUiState(
    val isLoading: Boolean = true,
    val trendPoints: List<SymptomPoint> = emptyList(),
    val thisWeek: WeekAverage = WeekAverage(),
    val lastWeek: WeekAverage = WeekAverage(),
    val bristolCounts: List<Pair<Int, Int>> = emptyList(),
    val moodCounts: List<Pair<Int, Int>> = emptyList(),
    val moodTrend: List<MoodTrendPoint> = emptyList(),
    val stressDots: List<StressDotDay> = emptyList(),
    val totalSymptomLogs: Int = 0,
    val totalBowelLogs: Int = 0,
    val totalMealLogs: Int = 0,
    val fodmapCompliance: Float? = null,
    val dailySeverity: Map<String, Int> = emptyMap(),
    val triggerAnalysis: MealTriggerAnalysis = MealTriggerAnalysis(emptyList(), emptyList(), 0),
    val fodmapCorrelation: FodmapCorrelation = FodmapCorrelation(null, 0, null, 0, emptyList()),
    val sleepCorrelation: SleepCorrelation? = null,
    val healthAvailable: Boolean = false,
    val healthSteps: Long = -1L,
    val healthSleep: Double = -1.0,
    val assessmentProgress: AssessmentProgressData? = null,
)
