/*
 * Pairs a day label with an integer mood value for a mood trend series.
 */
package app.ui.progress

data class MoodTrendPoint(val dayLabel: String, val mood: Int)
