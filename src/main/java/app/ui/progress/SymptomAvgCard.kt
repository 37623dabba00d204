/*
 * Builds a weekly summary card from a WeeklyReportState: a titled block of three symptom score
 * rows, then a mood row with an emoji and a one-decimal average. Each block appears only when its
 * data is present, and dividers only separate rows that are actually drawn.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer
import kotlin.math.roundToInt

// ── 症状均值卡 ─────────────────────────────────────────────────────────────

@Composable
internal fun SymptomAvgCard(averages: WeeklyReportState) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A symptomCount of zero hides the title and all three symptom rows.
        if (averages.symptomCount > 0) {
            Text(Localizer.localize("症状均值（本周）"), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            // Each row gets a label passed through Localizer, an average taken from the state, and
            // a constant 0.0 as its third argument.
            ScoreRow(Localizer.localize("腹胀"), averages.avgBloating, 0.0)
            HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
            ScoreRow(Localizer.localize("腹痛"), averages.avgPain, 0.0)
            HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
            ScoreRow(Localizer.localize("排气"), averages.avgGas, 0.0)
        }
        // A mood average of zero or below hides the mood row.
        if (averages.avgMood > 0) {
            if (averages.symptomCount > 0) HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
            // The average is rounded and clamped to 1..5 to index the five emojis: 3.6 rounds to
            // 4, giving index 3 (🙂), while 0.4 rounds to 0, is clamped to 1 and gives index 0.
            val moodEmoji = listOf("😣", "😕", "😐", "🙂", "😄")[averages.avgMood.roundToInt().coerceIn(1, 5) - 1]
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(Localizer.localize("心情均值"), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The weighted spacer pushes the emoji and the number to the row's end.
                Spacer(Modifier.weight(1f))
                Text(text = moodEmoji, fontSize = 22.sp)
                // Shows one decimal place, so 3.64 becomes 3.6/5.
                Text(String.format("%.1f/5", averages.avgMood), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
