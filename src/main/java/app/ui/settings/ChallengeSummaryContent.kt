/*
 * Draws a compact card showing how many of six challenge groups are finished, based only on the
 * completedCount given at construction. invoke() computes a clamped fill ratio once and then lays
 * out four parts from top to bottom: a titled header, a numeric count beside a row of six dots, a
 * thin progress bar, and a status sentence. The object keeps no state of its own, so showing a
 * different count needs a new instance. invoke() is composable, so it must be called from inside a
 * composition.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** Compact overview of the 6-FODMAP group challenge progress. */
class ChallengeSummaryContent(
    private val completedCount: Int,
) {
    @Composable
    operator fun invoke() {
        // The total is fixed here and drives the count label, the number of dots and the
        // remaining-groups arithmetic.
        val total = 6
        // The ratio is clamped to 0..1 so fillMaxWidth always receives a valid fraction; for
        // example, 3 gives 0.5 and 8 gives 1.0.
        val ratio = (completedCount.toFloat() / total.toFloat()).coerceIn(0f, 1f)
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.EmojiEvents,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = Localizer.localize("FODMAP 挑战进度"),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // This label shows the raw count rather than the clamped one, so a value
                    // outside 0..6 appears exactly as passed.
                    Text(
                        text = "$completedCount / $total",
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = Localizer.localize("已完成组别"),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (i in 0 until total) {
                        // A dot is filled when its index is below the count. A count of 2 fills
                        // dots 0 and 1 and leaves four in the track colour, and any count of six
                        // or more fills all six.
                        val filled = i < completedCount
                        val color = if (filled) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.surfaceContainerHighest
                        }
                        Box(
                            modifier = Modifier
                                .size(12.dp)
                                .background(color, CircleShape),
                        )
                    }
                }
            }
            // The bar stacks a full-width track with a primary segment on top whose width is the
            // ratio's share of the track. TopStart anchors that segment to the left edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The 999.dp corner radius is far more than half the 6.dp height, so both the
                // track and the fill get fully rounded pill ends.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainerHighest,
                            shape = RoundedCornerShape(999.dp),
                        ),
                )
                // The fill is drawn only for a positive count; otherwise only the empty track is
                // visible.
                if (completedCount > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(ratio)
                            .fillMaxHeight()
                            .background(
                                color = MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(999.dp),
                            ),
                    )
                }
            }
            // The first matching branch wins. Zero shows the intro text. Any other count below six
            // substitutes the count for {0} and the remainder for {1}, so 4 reads as four done and
            // two left. Six or more shows the completion message.
            Text(
                text = when {
                    completedCount == 0 -> Localizer.localize("进入挑战期后，逐一测试 6 大 FODMAP 组，找到你的个人诱因。")
                    completedCount < total -> Localizer.localize(
                        "已完成 {0} 组挑战，继续完成剩余 {1} 组。",
                        completedCount,
                        total - completedCount,
                    )
                    else -> Localizer.localize("🎉 6 组全部完成！已掌握个人 FODMAP 耐受地图。")
                },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
