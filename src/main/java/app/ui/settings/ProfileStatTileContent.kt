/*
 * Composable content for a small stat tile that stacks an icon, a bold title and a small subtitle,
 * centered horizontally in a column. The three values are fixed when the instance is built, and
 * invoke only lays them out with colors and text styles from MaterialTheme.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ProfileStatTileContent(
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes before fillMaxWidth, so the 8 dp horizontal inset sits outside the width
        // the column fills, and the children are spaced 4 dp apart.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 14.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so accessibility services announce only the title and
            // subtitle texts.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
