/*
 * Draws an 18 dp icon in the given tint, centred in a Box, with a null content description so
 * accessibility services treat it as decorative.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun NotificationIconRow(icon: ImageVector, tint: Color) {
    Box(contentAlignment = Alignment.Center) {
        androidx.compose.material3.Icon(
            icon,
            null,
            modifier = Modifier.size(18.dp),
            tint = tint
        )
    }
}
