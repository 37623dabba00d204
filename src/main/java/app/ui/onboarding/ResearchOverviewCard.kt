/*
 * Renders the study comparison inside a caller's Column: a tagged title, a short explanatory line,
 * two StudyBar rows and a percentage scale beneath them, spaced 12 dp apart within 20 dp padding.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** Card content comparing how many people reached the study's improvement criterion. */
@Composable
@Suppress("FunctionNaming")
internal fun ColumnScope.ResearchOverviewCard() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The test tag lets tests find the title node; each StudyBar row gets its own tag as its
        // last argument.
        Text(
            Localizer.localize("达到研究改善标准的人占比"),
            modifier = Modifier.testTag("research_metric_title"),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            Localizer.localize("综合观察腹痛、腹胀、排便困扰与日常影响。"),
            style = MaterialTheme.typography.bodySmall,
        )
        // The percentages match the rounded count ratios: 73 / 96 ≈ 76.0 gives 76, and on the next
        // row 59 / 101 ≈ 58.4 gives 58; only the diet row is highlighted.
        StudyBar(Localizer.localize("低 FODMAP 饮食方案"), Localizer.localize("73 / 96 人"), 76, highlight = true, "research_overview_diet")
        StudyBar(Localizer.localize("优化药物治疗"), Localizer.localize("59 / 101 人"), 58, highlight = false, "research_overview_medication")
        // SpaceBetween puts 0% at the start, 100% at the end and 50% between them, sharing the
        // free space equally.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text("0%", style = MaterialTheme.typography.labelSmall)
            Text("50%", style = MaterialTheme.typography.labelSmall)
            Text("100%", style = MaterialTheme.typography.labelSmall)
        }
    }
}
