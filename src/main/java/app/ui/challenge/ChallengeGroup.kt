/*
 * Immutable record of one challenge group's display data: test food, per-day doses and notes,
 * washout food, warnings, risk level and alternatives.
 */
package app.ui.challenge

data class ChallengeGroup(
    val id: String,
    val name: String,
    val fodmapType: String,
    val icon: String,
    val testFood: String,
    val dayDoses: List<String>,
    val dayNotes: List<String>,
    val washoutFood: String,
    val caution: String,
    val stackingWarning: String,
    val riskLevel: String,
    val alternatives: List<String>,
)
