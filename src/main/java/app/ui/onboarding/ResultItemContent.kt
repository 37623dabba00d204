/*
 * Renders a result-screen card: a heading, then one row per entry of symptoms that pairs its title
 * with the matching score out of ten, with a full-width progress bar under each row. Scores are
 * matched to questions only by position, so both lists must be in the same order.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * 结果页中七个自评维度的得分卡：
 * 每个维度一行标题与 0–10 分数，下方为对应的进度条。
 */
@Composable
internal fun LazyItemScope.ResultItemContent(
    scores: List<Int>
) {
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow
        )
    ) {
        // spacedBy(10.dp) puts the same gap between the heading, each score row and each progress
        // bar.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = Localizer.localize("本次自评的七个维度"),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
            // Each question's position picks its score, so scores must hold at least as many
            // entries as symptoms; a shorter list throws IndexOutOfBoundsException when
            // the row is drawn.
            symptoms.forEachIndexed { index, question ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = question.title,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Shows the raw integer, so a score of 7 reads "7 / 10"; nothing rounds it or
                    // checks its range here.
                    Text(
                        text = "${scores[index]} / 10",
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The score is divided by the float 10f, so a score of 7 fills 0.7 of the bar;
                // integer division would give 0 for every score below 10.
                LinearProgressIndicator(
                    progress = { scores[index] / 10f },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
