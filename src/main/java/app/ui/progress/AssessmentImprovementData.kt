package app.ui.progress

/**
 * Week indexes locate the baseline and latest assessments, with per-dimension scores in
 * dimensions.
 */
data class AssessmentImprovementData(
    val hasBaseline: Boolean,
    val baselineWeekIndex: Int,
    val latestWeekIndex: Int,
    val isBaselineOnly: Boolean,
    val dimensions: List<AssessmentDimension>,
    val overallImprovementPct: Double,
)
