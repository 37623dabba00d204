/*
 * Renders the header card for one week plan. A pill shows the week number, with an illustration
 * pushed to the right. Below them come the theme and a summary line of day count and total
 * minutes. All values come from the WeekPlan given at construction. Visible text goes through
 * Localizer with positional placeholders.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class WeekHeaderCard(
    private val week: WeekPlan,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 999 dp corner radius is more than half the pill's height, so both ends come
                // out fully rounded.
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                ) {
                    // weekId is shown exactly as stored, with no offset applied.
                    val label = Localizer.localize("第 {0} 周", week.weekId)
                    Text(
                        text = label,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                        fontWeight = FontWeight.Bold
                    )
                }
                // The weighted spacer takes all leftover width and pushes the illustration to the
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // It gets the same weekId as the label, so the picture and the number always
                // match.
                GBTWeekIllustration(
                    weekId = week.weekId,
                    modifier = Modifier.size(64.dp)
                )
            }
            Text(
                text = week.theme,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.SemiBold
            )
            // Days of 10, 15 and 20 minutes sum to 45, giving three days and about 45 minutes. An
            // empty days list gives 0 days and 0 minutes.
            val totalMinutes = week.days.sumOf { it.durationMinutes }
            val summary = Localizer.localize("{0} 天 · 约 {1} 分钟", week.days.size, totalMinutes)
            Text(
                text = summary,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
