/*
 * Renders one reference link as a padded row: a link icon, the card's label, and an open-in-new
 * icon, all tinted with the theme's primary colour.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ReferenceCardRow(
    private val card: RefLink
) {
    @Composable
    operator fun invoke() {
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Both icons pass null content descriptions, so accessibility services
                    // announce only the label text.
                    Icon(Icons.Filled.Link, null, Modifier.size(13.dp), tint = MaterialTheme.colorScheme.primary)
                    // weight(1f) gives the label all the width left after the two fixed-size
                    // icons, which pushes the trailing icon to the row's end.
                    Text(card.label, Modifier.weight(1f), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
                    // The trailing icon uses primary at 70% alpha. Its AutoMirrored variant flips
                    // in right-to-left layouts.
                    Icon(Icons.AutoMirrored.Filled.OpenInNew, null, Modifier.size(11.dp), tint = MaterialTheme.colorScheme.primary.copy(alpha = .7f))
                }
    }
}
