package app.ui.settings

/** One eating-out scene of the guide: what to pick, what to avoid and tips. */
data class EatingOutState(
    val id: String,
    val emoji: String,
    val title: String,
    val safeItems: List<EatingItem>,
    val avoidItems: List<EatingItem>,
    val tips: List<String>,
)
