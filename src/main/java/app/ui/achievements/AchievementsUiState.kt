package app.ui.achievements

import achievements.AchievementStats
import achievements.AchievementsNavContext

/**
 * unlockedMap maps an achievement id to the time it was unlocked.
 */
data class AchievementsUiState(
    val isLoading: Boolean,
    val totalMeals: Int,
    val totalSymptoms: Int,
    val totalBowel: Int,
    val stats: AchievementStats,
    val unlockedMap: Map<String, Long>,
    val navContext: AchievementsNavContext,
) {
    val streak: AchievementStats get() = stats
    val context: AchievementsNavContext get() = navContext
}
