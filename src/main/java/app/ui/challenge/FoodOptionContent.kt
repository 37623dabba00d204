/*
 * Renders the inside of one food option card. It shows the localized food name, in semibold when
 * selected, and a recommended label on the first option. Below that is a subtitle built from the
 * option's first daily dose, and a check mark appears only when the option is selected. The caller
 * supplies both the selection flag and the position, so the recommended label follows the order of
 * whatever list the caller iterates.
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
import androidx.compose.ui.unit.dp
import app.i18n.Localizer.localize

@Composable
internal fun FoodOptionContent(
    selected: Boolean,
    option: TestFoodOption,
    index: Int
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        // Weight 1f gives the text column all the width left over, so the check mark, when
        // present, sits against the right edge of the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    localize(option.food),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                )
                // The first option is marked as recommended
                if (index == 0) {
                    Text(
                        localize("推荐"),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
            // If dayDoses is empty, firstOrNull gives null and orEmpty turns that into an empty
            // string, so the subtitle still renders, just with a blank start value; the four-day
            // figure is fixed in the text and is not taken from the list.
            val start = option.dayDoses.firstOrNull().orEmpty()
            Text(
                localize("起始 {0} · 共 4 天阶梯", start),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The mark is only composed when the row is selected, so unselected rows keep no space for
        // it.
        if (selected) {
            Text(
                text = "✓",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
