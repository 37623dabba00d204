package app.ui.settings

/**
 * Entries in days are untyped and may be null, so readers must check each one.
 */
data class GBTWeek(
    val id: Int,
    val weekLabel: String,
    val theme: String,
    val emoji: String,
    val days: List<Any?>
)
