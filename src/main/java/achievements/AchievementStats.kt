package achievements

/**
 * Day counts over all log timestamps; a streak is a run of calendar days with at least one log.
 */
data class AchievementStats(
    val totalDaysWithAnyRecord: Int = 0,
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val activeDaysThisWeek: Int = 0,
    val activeDaysThisMonth: Int = 0,
)
