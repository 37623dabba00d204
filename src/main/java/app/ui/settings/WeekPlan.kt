package app.ui.settings

/**
 * One week of the gut-brain course: its label, theme, emoji and days.
 */
data class WeekPlan(
    val weekId: Int,
    val weekLabel: String,
    val theme: String,
    val emoji: String,
    val days: List<GbtDay>
)
