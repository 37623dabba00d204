package app.ui.progress

/**
 * Pairs a short day label with that day's integer stress level.
 */
data class StressDotDay(val shortDay: String, val level: Int)
