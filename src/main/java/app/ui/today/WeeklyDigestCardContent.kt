/*
 * Renders the weekly summary card as three stacked parts: a header row, a grid of four statistic
 * tiles built from WeeklyDigestState, and a tip chosen by the active-day count. The header holds a
 * localized week title, a hint label and a close icon button. All visible text goes through
 * Localizer.localize, and the week number fills the title's {0} placeholder. The caller's onClick
 * is attached only to the icon button.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.components.AdaptiveTileGrid

@Composable
fun WeeklyDigestCardContent(summary: WeeklyDigestState, week: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all leftover width, so the hint label and icon stay
            // pinned to the right end of the row.
            Text(
                Localizer.localize("第 {0} 周回顾", week),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f)
            )
            Text(
                Localizer.localize("查看详情"),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
            )
            IconButton(onClick, Modifier.size(28.dp)) { Icon(Icons.Default.Clear, contentDescription = Localizer.localize("关闭"), modifier = Modifier.size(16.dp)) }
        }
        Spacer(Modifier.height(10.dp))
        // Each Triple is label, value and unit. A null average shows "--" with no unit, avgSymptom
        // 3.46 shows "3.5/10", and fodmapCompliance 0.876 becomes 87.6 and is truncated to "87%".
        AdaptiveTileGrid(listOf(
            Triple(Localizer.localize("餐食记录"), summary.mealCount.toString(), Localizer.localize("条")),
            Triple(Localizer.localize("活跃天数"), summary.activeDays.toString(), Localizer.localize("天")),
            Triple(Localizer.localize("症状均分"), summary.avgSymptom?.let { "%.1f".format(it) } ?: "--", if (summary.avgSymptom != null) "/10" else ""),
            Triple(Localizer.localize("低FODMAP"), summary.fodmapCompliance?.let { "${(it * 100).toInt()}%" } ?: "--", "")
        ), maxColumns = 4, tileWidth = 120f) { (label, value, unit), tileModifier ->
            Column(tileModifier) {
                Text(label)
                // Value and unit are joined with no space, so a meal count of 12 renders directly
                // followed by its unit.
                Text(value + unit)
            }
        }
        Spacer(Modifier.height(10.dp))
        // Six or more active days gets praise, 3 to 5 a nudge to log daily, and anything below 3,
        // including 0, gets the general encouragement; for example, 4 days picks the middle
        // message.
        val tip = if (summary.activeDays >= 6) Localizer.localize("上周坚持得很好！继续保持 💪") else if (summary.activeDays >= 3) Localizer.localize("上周有几天没记录，这周试试每天都打卡吧") else Localizer.localize("记录越多，找到触发食物越快，加油！")
        Text(tip, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
