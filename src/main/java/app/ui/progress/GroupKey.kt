package app.ui.progress

/**
 * One tag a meal is grouped under when suspects are counted; kind is "food", "high_fodmap",
 * "mid_fodmap" or "meal".
 */
data class GroupKey(val id: String, val title: String, val kind: String, val searchQuery: String?)
