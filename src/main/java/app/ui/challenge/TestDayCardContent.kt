/*
 * Renders a card row for one test-food option on a given day, with the localized food name on the
 * left and that day's dose on the right. The dose is picked from option.dayDoses by the
 * constructor's index. The card keeps no state beyond the two constructor values, so a different
 * day needs a new instance.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class TestDayCardContent(
    private val option: TestFoodOption,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        // Top alignment keeps both small labels level even when the food name wraps over several
        // lines.
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The name column takes weight(1f), so the dose column keeps only its natural width at
            // the end.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    Localizer.localize("今日测试食物"),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The food name is passed through Localizer, unlike the dose string, which is
                // shown as stored.
                Text(Localizer.localize(option.food), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            }
            // End alignment lines up the label and the dose with the card's right edge.
            Column(verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.End) {
                Text(
                    Localizer.localize("今日剂量"),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // index is 1-based; out-of-range days show a dash
                val currentDose = option.dayDoses.getOrElse(index - 1) { "—" }
                // With three doses, index 3 shows dayDoses[2] and index 4 shows the dash. Turning
                // off softWrap and allowing one line keeps a long dose on one line, where it is
                // clipped instead of wrapping.
                Text(
                    currentDose,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    softWrap = false,
                    maxLines = 1,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}
