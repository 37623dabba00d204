/*
 * Pairs one dimension's baseline and latest scores with its display labels.
 */
package app.ui.progress

data class AssessmentDimension(
    val baseScore: Int,
    val latestScore: Int,
    val id: String,
    val name: String,
    val emoji: String,
)
