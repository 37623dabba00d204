package app.ui.assessment

/**
 * Defaults show loading with no baseline, and scores read zero until loaded.
 */
data class AssessmentResultUiState(
    val isLoading: Boolean = true,
    val hasBaseline: Boolean = false,
    val baselineScore: Int = 0,
    val latestScore: Int = 0,
    val ibsFeatureMatch: Int = 0,
    val dateMs: Long = 0L,
    val ibsSubtype: String = ""
)
