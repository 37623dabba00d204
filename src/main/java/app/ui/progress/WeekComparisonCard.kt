/*
 * Renders a week-over-week summary row. The left side shows a localized title above a
 * caller-supplied value text tinted with the given color. The right side, end-aligned, shows last
 * week's and this week's numbers, each formatted and placed into a localized template.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
internal fun ColumnScope.WeekComparisonCard(value: String, color: Color, lastWeek: Double, thisWeek: Double) {
    // SpaceBetween pushes the two columns to opposite edges of the full-width row.
    Row(modifier = Modifier.padding(16.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(Localizer.localize("周对比"), style = MaterialTheme.typography.titleSmall, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
            Text(value, style = MaterialTheme.typography.bodyMedium, color = color, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
        }
        Column(horizontalAlignment = Alignment.End) {
            // "%.1f" rounds to one decimal, so 12.345 shows as 12.3. The format uses the default
            // locale, so the decimal separator can vary.
            Text(Localizer.localize("上周 {0}", "%.1f".format(lastWeek)), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // This week's figure gets a larger, bolder style and a stronger color than last
            // week's.
            Text(Localizer.localize("本周 {0}", "%.1f".format(thisWeek)), style = MaterialTheme.typography.bodyMedium, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
