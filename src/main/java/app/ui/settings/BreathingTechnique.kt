/*
 * Holds one breathing exercise: its phases, rhythm text and duration, defaulting to five minutes.
 */
package app.ui.settings

data class BreathingTechnique(
    val id: String,
    val name: String,
    val rhythm: String,
    val phases: List<BreathPhase>,
    val totalMinutes: Int = 5,
    val description: String,
)
