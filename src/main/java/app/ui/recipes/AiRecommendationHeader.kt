/*
 * Draws one header row with an icon and a localized message that states how many recipes were
 * recommended; the count is the only input the row reads.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Only the size of recommendedIds is read, so its element type does not matter; an empty set still
 * renders the row, with 0 filled in as the count.
 */
class AiRecommendationHeader(
    private val recommendedIds: Set<*>
) {
    @Composable
operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null contentDescription makes accessibility services skip the icon and rely on the
            // text beside it.
            Icon(
                imageVector = Icons.Filled.AutoAwesome,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // The size fills the {0} placeholder of the localization key; weight(1f) gives the
            // text whatever width remains after the 16dp icon and 8dp gap.
            Text(
                text = Localizer.localize("AI辅助推荐了 {0} 道食谱，已用绿框标出", recommendedIds.size),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
