package app.ui.progress

/**
 * Average symptom scores of one day, keyed by the start of that day.
 */
data class DietSection(val date: Long, val bloating: Double, val pain: Double, val gas: Double) {
    /** Sections sort by their day (SortComparator's kind 4: latest first). */
    val order: Long get() = date
}
