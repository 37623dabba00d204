/*
 * Describes one breathing phase by its label, length in seconds and target scale.
 */
package app.ui.settings

data class BreathPhase(
    val label: String,
    val seconds: Int,
    val scaleTarget: Float
)
