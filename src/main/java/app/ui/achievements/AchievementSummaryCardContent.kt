/*
 * Renders the body of an achievement summary card: a round trophy badge beside a localized
 * unlocked-out-of-total line and a caption, then a row of four day counts read from
 * AchievementStats. The inputs are immutable constructor values and the card is drawn by calling
 * the instance itself inside a composition, so showing new counts takes a new instance. One
 * spacing value from the theme sets the outer padding and the gaps in both rows.
 */
package app.ui.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize
import achievements.AchievementStats
import app.ui.theme.spacing

class AchievementSummaryCardContent(
    val unlockedCount: Int,
    val totalCount: Int,
    val stats: AchievementStats,
) {
    @Composable
    operator fun invoke() {
        // This single value sets the column padding, the column gap and the header row gap, so
        // changing the theme's medium spacing resizes the whole card at once.
        val spacing = MaterialTheme.spacing.medium
        Column(
            modifier = Modifier.padding(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // The clip comes before background, so the gradient fills only the 56dp circle; it
                // runs from full primary to primary at 82% alpha, and the 28dp icon sits centred
                // on it.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.linearGradient(
                                colors = listOf(
                                    MaterialTheme.colorScheme.primary,
                                    MaterialTheme.colorScheme.primary.copy(alpha = 0.82f),
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription marks the icon as decorative, leaving the count
                    // text to carry the meaning for accessibility.
                    Icon(
                        imageVector = Icons.Filled.EmojiEvents,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }

                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The {0} and {1} placeholders take unlockedCount and totalCount, so 3 and 10
                    // read as "3 / 10"; no clamping is done, so an unlocked count above the total
                    // is shown as given.
                    Text(
                        text = localize("已解锁 {0} / {1}", unlockedCount, totalCount),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    Text(
                        text = localize("每完成一个里程碑，就离稳定的肠道更近一步"),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }

            // Four streak and activity stats in one row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Each cell gets a localized label and a day template filled with one stat;
                // SpaceEvenly spreads the four cells across the full width and Top alignment lines
                // up their tops when their heights differ.
                StreakStatCell(localize("当前连续"), localize("{0}天", stats.currentStreak))
                StreakStatCell(localize("最长纪录"), localize("{0}天", stats.longestStreak))
                StreakStatCell(localize("本周活跃"), localize("{0}天", stats.activeDaysThisWeek))
                StreakStatCell(localize("本月活跃"), localize("{0}天", stats.activeDaysThisMonth))
            }
        }
    }
}
