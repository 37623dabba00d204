package achievements

/**
 * What the achievement conditions are checked against: log counts, the number of challenge groups
 * tested, the plan week and phase ("elimination", "challenge", "personalized") and day stats.
 */
data class AchievementsNavContext(
    val mealDays: Int,
    val symptomDays: Int,
    val bowelDays: Int,
    val completedChallengeWeeks: Int,
    val currentWeek: Int,
    val currentPhase: String,
    val stats: AchievementStats,
)
