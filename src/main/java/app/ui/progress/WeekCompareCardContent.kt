/*
 * Renders a card comparing this week's and last week's average symptom scores. The title is always
 * drawn; when either WeekAverage reports a sampleCount of zero, two empty-state texts replace the
 * comparison and the Column lambda returns early. Otherwise a Row of three equal-width
 * WeekMetricCell entries pairs each week's bloating, pain and gas values, followed by a footer
 * about the averaging basis. Every visible string passes through Localizer.localize before
 * display.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * 本周 vs 上周均值对比卡片。
 *
 * 三项（腹胀 / 腹痛 / 腹气）各占一格，并排显示。
 *
 * 任一周无数据时显示空态文案（"再记录几天，就能看出规律了 🌱"）。
 */
@Composable
internal fun WeekCompareCard(
    currentWeek: WeekAverage,
    previousWeek: WeekAverage,
    modifier: Modifier = Modifier,
) = Card(modifier = modifier) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = Localizer.localize("本周 vs 上周均值"),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
        )
        // Both weeks must have samples, so a sampleCount of 3 this week against 0 last week still
        // takes this branch.
        if (currentWeek.sampleCount == 0 || previousWeek.sampleCount == 0) {
            Text(
                text = Localizer.localize("再记录几天，就能看出规律了 🌱"),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Text(
                text = Localizer.localize("本周和上周都有症状评分后，即可查看对比。"),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Returning from the Column lambda skips the metric row and the footer, leaving only
            // the title and the two empty-state texts.
            return@Column
        }
        // Each cell gets weight(1f) from this RowScope, so the three cells split the row width
        // equally regardless of caption length.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            WeekMetricCell(
                label = Localizer.localize("腹胀"),
                currentValue = currentWeek.bloating,
                previousValue = previousWeek.bloating,
                modifier = Modifier.weight(1f),
            )
            WeekMetricCell(
                label = Localizer.localize("腹痛"),
                currentValue = currentWeek.pain,
                previousValue = previousWeek.pain,
                modifier = Modifier.weight(1f),
            )
            WeekMetricCell(
                label = Localizer.localize("腹气"),
                currentValue = currentWeek.gas,
                previousValue = previousWeek.gas,
                modifier = Modifier.weight(1f),
            )
        }
        // This footer appears only in the data state, because the empty branch returns before
        // reaching it.
        Text(
            text = Localizer.localize("均值基于最近 7 天记录，满分 10 分"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
