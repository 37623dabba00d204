/*
 * Immutable screen state: scores keyed by string, optional baseline scores and total, and loading
 * and saved flags.
 */
package app.ui.assessment

data class WeeklyAssessmentUiState(
    val isLoading: Boolean,
    val currentWeek: Int,
    val isBaseline: Boolean,
    val scores: Map<String, Int>,
    val baselineScores: Map<String, Int>,
    val baselineTotal: Int?,
    val saved: Boolean,
)
