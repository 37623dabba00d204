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
) {
    /** The latest total is above the baseline total. */
    val gotWorse: Boolean get() = overallImprovementPct < 0
}
