package achievement

/**
 * What the achievement conditions (FunctionDispatch1, selectors 2 to 12) are checked against: the
 * record, meal and symptom counts, the food groups tested, the plan mode and week, and the streak.
 */
data class AchievementStats(
    val recordCount: Int,
    val mealCount: Int,
    val chatCount: Int,
    val badgeCount: Int,
    val planMode: String,
    val weekCount: Int,
    val streak: Streak,
) {
    /** The current run of logged days and the longest run ever reached. */
    data class Streak(val current: Int, val longest: Int)
}
