package app.ui.progress

/**
 * Holds a label, two counts, an icon type and optional whole-meal text.
 */
data class SuspectItem(val label: String, val count: Int, val significantCount: Int, val iconType: String, val wholeMealText: String?)
