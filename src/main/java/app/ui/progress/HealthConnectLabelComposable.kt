/*
 * Draws a small inline badge with a red heart icon followed by the text "Health Connect". The
 * label's color comes from the theme, while the icon's red tint is fixed and does not change with
 * the color scheme.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HealthConnectLabelComposable() {
    // Vertical centering lines up the 10dp icon with the 9sp text, and the spacing leaves a 3dp
    // gap between them.
    Row(
        modifier =
            Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description makes the icon decorative, so screen readers announce only
        // the text beside it.
        Icon(
            Icons.Filled.Favorite,
            contentDescription = null,
            modifier =
                Modifier.size(10.dp),
            tint = Color(0xFFE53935),
        )
        // Copying labelSmall keeps its other style attributes and changes only the font size.
        Text(
            text = "Health Connect",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style =
                MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
        )
    }
}
