/*
 * Draws one numbered, clickable result row inside a rounded card. A small circle filled with the
 * accent color shows the item's 1-based position, and the title follows it. The caller supplies
 * every color except the card background, which comes from the theme, so badgeTextColor has to be
 * chosen to stay readable on accent.
 */
package app.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ResultCard(
    accent: Color,
    title: String,
    titleColor: Color,
    onClick: () -> Unit,
    index: Int,
    badgeTextColor: Color,
) {
    // The container color is always the theme's low surface container, whatever accent is passed,
    // so only the badge carries the accent.
    Card(
        shape = RoundedCornerShape(16.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
            ),
    ) {
        // Clickable comes before padding, so the whole padded row responds to taps, not only the
        // area inside the 12dp inset.
        Row(
            modifier = Modifier.clickable(onClick = onClick).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The box is clipped to a circle before the background is drawn, so the accent fills
            // only a 22dp circle rather than a square.
            Box(
                modifier =
                    Modifier
                        .size(22.dp)
                        .clip(androidx.compose.foundation.shape.CircleShape)
                        .background(accent),
                contentAlignment = Alignment.Center,
            ) {
                // The index is zero-based, so adding one shows 1 for the first item and 3 for
                // index 2.
                Text(
                    text = (index + 1).toString(),
                    color = badgeTextColor,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Text(
                text = title,
                color = titleColor,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}
