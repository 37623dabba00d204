package achievements

/**
 * One badge of the catalogue. title and description are source strings for the Localizer; tier is
 * 1 (starter) to 3 (advanced).
 */
data class Achievement(
    val id: String,
    val tier: Int,
    val emoji: String,
    val title: String,
    val description: String,
    val condition: (AchievementsNavContext) -> Boolean,
)
