package app.ui.achievements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import achievements.AchievementStats

/** The achievements list's first item: the summary card (unlocked of total, streak stats). */
@Composable
fun AchievementSummaryCard(unlockedCount: Int, totalCount: Int, streak: AchievementStats) {
    Card(Modifier.fillMaxWidth()) { AchievementSummaryCardContent(unlockedCount, totalCount, streak)() }
}
