package app.ui.assessment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import java.text.DateFormat
import java.util.Date

/**
 * The result list's score card (AssessmentLazyColumn): [title], the latest assessment's week and date, the
 * score ring of its total and its severity band. [weekNumber], the weeks since the baseline, is not shown.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ResultScoreItem(dateMillis: Long, weekNumber: Int, title: String, summary: AssessmentResultUiState) {
    val score = summary.latestScore
    // Bands: 0–14, 15–29, 30–49, 50 and up. severityDesc and ScoreRing's ringColor use the same
    // cut points and must move together.
    val (severityLabel, severityColor) = when {
        score < 15 -> Localizer.localize("症状轻微") to MaterialTheme.colorScheme.primaryContainer
        score < 30 -> Localizer.localize("轻中度")   to MaterialTheme.colorScheme.primaryContainer
        score < 50 -> Localizer.localize("中重度")   to MaterialTheme.colorScheme.tertiaryContainer
        else       -> Localizer.localize("重度")     to MaterialTheme.colorScheme.errorContainer
    }
    ElevatedCard(modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                (BoldTitleText(title) as (Composer, Int) -> Unit)(currentComposer, 0)
                Spacer(Modifier.weight(1f))
                // The score is the latest assessment's: its week and date, named the baseline only when it is the baseline
                // (the baseline's date, [dateMillis]).
                val heading = if (summary.latestDateMs == dateMillis) "第 {0} 周 · 基线 {1}" else "第 {0} 周 · {1}"
                Text(Localizer.localize(heading, summary.latestWeek, DateFormat.getDateInstance().format(Date(summary.latestDateMs))), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            ScoreRing(score = score)
            Surface(
                shape = RoundedCornerShape(50),
                color = severityColor,
            ) {
                Text(
                    text     = Localizer.localize("症状评分：{0}", severityLabel),
                    style    = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                )
            }
        }
    }
}
