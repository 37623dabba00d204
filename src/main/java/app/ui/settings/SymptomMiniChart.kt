/*
 * Renders a compact weekly symptom card: a header row with an icon and a title, then either an
 * empty-state hint or three labelled bars. When there are records, a caption below the bars states
 * how many records the values are averaged over. All visible text passes through Localizer. Each
 * bar is drawn by SymptomMiniBar from a label, the raw Double value and a theme color.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun SymptomMiniChart(
    bloating: Double,
    abdominalPain: Double,
    flatulence: Double,
    recordCount: Int,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has a null content description, so accessibility services announce only the
            // title text beside it.
            Icon(
                imageVector = Icons.Filled.MonitorHeart,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Text(
                text = Localizer.localize("本周症状趋势"),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // Only exactly zero counts as empty. Any other count, including a negative one, shows the
        // bars. With zero, the three symptom values are ignored even if they are nonzero.
        if (recordCount == 0) {
            Text(
                text = Localizer.localize("暂无症状记录，开始记录后此处显示趋势图。"),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(vertical = 8.dp),
            )
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each symptom gets its own theme color (primary, error, tertiaryContainer), so
                // the bars stay distinguishable in both light and dark schemes.
                SymptomMiniBar(Localizer.localize("腹胀"), bloating, MaterialTheme.colorScheme.primary)
                SymptomMiniBar(Localizer.localize("腹痛"), abdominalPain, MaterialTheme.colorScheme.error)
                SymptomMiniBar(Localizer.localize("排气"), flatulence, MaterialTheme.colorScheme.tertiaryContainer)
            }
            Text(
                text = Localizer.localize("基于最近 {0} 条记录的平均值", recordCount),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
