/*
 * Builds the symptom part of the weekly digest. If this week has an average symptom score, it
 * shows a comparison row against last week and a one-line verdict. If not, it shows a prompt to
 * start logging.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Suppress("ktlint:standard:function-naming")
class SymptomTrendSection(
    private val state: WeeklyDigestState,
) {
    @Composable
    fun ColumnScope.Content() {
        // Copying the value into a local lets the null check smart-cast it to non-null for the
        // math below.
        val symptom = state.avgSymptom
        if (symptom != null) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // With no average for last week, the row shows "—", diff falls back to 0.0 and the
                // arrow is hidden. positiveIsGood = false because a lower score is better.
                DigestComparisonRow(
                    label = Localizer.localize("症状均分（0-10）"),
                    value = "%.1f".format(symptom),
                    delta = state.prevWeekSymptomAvg?.let { "%.1f".format(it) } ?: "—",
                    diff = if (state.prevWeekSymptomAvg != null) (symptom - state.prevWeekSymptomAvg).toDouble() else 0.0,
                    positiveIsGood = false,
                    showArrow = state.prevWeekSymptomAvg != null,
                )
                val text = if (state.prevWeekSymptomAvg == null) {
                    Localizer.localize("继续保持记录，下周可以对比变化。")
                } else {
                    // The verdict needs a change of at least one point either way. For example,
                    // 4.5 against 6.0 gives -1.5, so it reads as improved. 5.2 against 4.8 gives
                    // 0.4, so it reads as unchanged.
                    val delta = symptom - state.prevWeekSymptomAvg
                    when {
                        delta <= -1f -> Localizer.localize("本周症状较上周明显改善，继续保持当前饮食和作息。")
                        delta >= 1f -> Localizer.localize("本周症状较上周加重，建议回顾饮食日志，找找是否有新引入的高 FODMAP 食物。")
                        else -> Localizer.localize("本周症状与上周持平，稳定也是进步。")
                    }
                }
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        } else {
            // This prompt shows whenever this week has no average, whatever last week's value is.
            Text(
                text = Localizer.localize("本周还没有症状记录。从今天开始记一条，下周才能看到对比。"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
