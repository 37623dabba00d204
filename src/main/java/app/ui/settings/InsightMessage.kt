package app.ui.settings

import androidx.datastore.preferences.core.Preferences

/** One emission of the profile's challenge sources: the stored week, the plan's start (ms) and the user's challenge store. */
data class InsightMessage(val challenge: Int?, val reward: Long?, val auth: Preferences)
