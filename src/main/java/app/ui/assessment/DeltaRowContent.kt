/*
 * Draws one row that compares the latest assessment score with the baseline. The left column holds
 * a direction label and both scores from the result state, and the right side shows the signed
 * percentage change in a color chosen by its sign.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize

internal class DeltaRowContent(private val delta: Int, private val result: AssessmentResultUiState) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A delta of exactly zero counts as the upward case here, which matches the color
                // and plus-sign choices below.
                Text(
                    text = (if (delta >= 0) localize("📈 较基线改善") else localize("📉 较基线变化")),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Both scores fill the numbered placeholders of the localized pattern, baseline
                // first and latest second.
                Text(
                    text = localize("基线 {0} → 最新 {1}", result.baselineScore, result.latestScore),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            val deltaColor = if (delta >= 0) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.error
            }
            // Only non-negative values get an explicit plus, since a negative Int already prints
            // its minus: 5 gives +5%, 0 gives +0% and -3 gives -3%.
            Text(
                text = "${if (delta >= 0) "+" else ""}$delta%",
                style = MaterialTheme.typography.titleLarge,
                color = deltaColor,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
