package app.ui.settings

/** One acute tool: a short guided audio for a moment of symptoms, played by the GBT player. */
data class EmergencyActionItem(val id: String, val title: String, val subtitle: String, val icon: Int) {
    /** The settings list's form: emoji, minutes and the tool's audio id (the id itself). */
    constructor(id: String, title: String, subtitle: String, emoji: String, minutes: Int, toolId: String) : this(id, title, subtitle, 0)
}
