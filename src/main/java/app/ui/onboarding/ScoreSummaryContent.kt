/*
 * Draws the feature-match card's contents inside a caller's column: a heading, a row of four dots
 * with a "count / 4" label, the description text and a citation link. Every colour and the
 * description text come from the caller, so this composable keeps no state and only turns count
 * into how many dots are filled.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.assessment.CitationLink

/** IBS 特征匹配度卡片内容：四个圆点表示匹配项数，下附说明与诊断标准来源。 */
@Composable
internal fun ColumnScope.ScoreSummaryContent(
    count: Int,
    titleColor: Color,
    accentColor: Color,
    description: String,
    descriptionColor: Color,
    evidenceCitation: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = Localizer.localize("🔍 IBS 特征匹配度"),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
            color = titleColor
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 已匹配的项用强调色，其余用描边色
            for (i in 1..4) {
                // Dot i is filled when i is at most count. With count 2, dots 1 and 2 take
                // accentColor and dots 3 and 4 take outlineVariant. A count of 0 or less leaves
                // all four outlined. A count above 4 fills all four, while the label still prints
                // the number as given.
                Surface(
                    modifier = Modifier.size(12.dp),
                    shape = CircleShape,
                    color = if (i > count) MaterialTheme.colorScheme.outlineVariant else accentColor
                ) {}
            }
            Spacer(Modifier.width(4.dp))
            Text(
                text = "$count / 4",
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold,
                color = accentColor
            )
        }
        Text(
            text = description,
            style = MaterialTheme.typography.bodyMedium,
            color = descriptionColor
        )
        // The caller's evidenceCitation callback is passed straight to CitationLink together with
        // the label text, so the caller decides what tapping the source does.
        CitationLink("诊断标准来源", evidenceCitation)
    }
}
