package app.ui.settings

/** One acute tool: a short guided audio for a moment of symptoms, played by the GBT player. */
data class EmergencyActionItem(val id: String, val title: String, val subtitle: String, val emoji: String, val minutes: Int, val toolId: String)
