/*
 * Draws a seven-day meal-count bar chart under a localized title: one row of bars scaled against
 * maxCount, then a row of day labels below it. Both rows give each item an equal weight and the
 * same 6 dp spacing, so each label lines up under its bar. Each bar's fill is drawn by a
 * CategoryIconPainter built from the item and barColor.
 */
package app.ui.logging

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.CategoryIconPainter
import androidx.compose.ui.graphics.Color

@Composable
internal fun DailyMealBarChartContent(
    items: List<MealDayStat>,
    maxCount: Int,
    barColor: Long
) {
    // Smallest height a non-empty day's bar gets, so a day with one meal stays visible next to a
    // large maximum.
    val barTopDp = 4f
    val barMaxDp = 56f

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = Localizer.localize("近 7 天餐次"),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier
                .fillMaxWidth()
                .height((barMaxDp + 24f).dp)
        ) {
            // With maxCount 10 and count 3 the bar is 0.3 × 56 = 16.8 dp; with maxCount 20 and
            // count 1 it would be 2.8 dp and is raised to 4 dp; a zero count, or a maxCount of
            // zero or less, gives no bar.
            items.forEach { item ->
                val ratio = if (maxCount > 0) item.count.toFloat() / maxCount else 0f
                // Days with at least one meal keep a minimum visible bar height.
                val barHeight = if (maxCount > 0) {
                    (ratio * barMaxDp).coerceAtLeast(if (item.count > 0) barTopDp else 0f)
                } else 0f

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Days with no meals get no count label.
                    if (item.count > 0) {
                        Text(
                            text = item.count.toString(),
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.padding(bottom = 2.dp)
                        )
                    }
                    // The painter is rebuilt only when the item changes.
                    val painter = remember(item) { CategoryIconPainter(item, Color(barColor), 2) }
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(barHeight.dp),
                        onDraw = { painter(this) }
                    )
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Labels are cut to four characters so they fit the narrow equal-width columns.
            items.forEach { item ->
                Text(
                    text = item.label.take(4),
                    style = MaterialTheme.typography.labelSmall,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
