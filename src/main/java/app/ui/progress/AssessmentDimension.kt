package app.ui.progress

/**
 * Holds the baseline and latest scores for one dimension.
 */
data class AssessmentDimension(
    val id: String,
    val name: String,
    val emoji: String,
    val baseScore: Int,
    val latestScore: Int,
)
