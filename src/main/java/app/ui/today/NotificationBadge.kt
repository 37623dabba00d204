/*
 * Renders a bell icon in the theme's primary color. When the count is positive, a pill-shaped
 * label in the error color sits over its top-right corner. The count is fixed when the object is
 * built and is read during composition, and BadgeLabelContent draws the label text.
 */
package app.ui.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class NotificationBadge(  // Compose 版通知徽章
    private val badgeCount: Int,
) {
    @Composable
    fun Content() {
        // TopStart positions the icon. The label overrides this with its own TopEnd alignment, so
        // it overlaps the 22 dp icon's corner.
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                Icons.Filled.Notifications,
                contentDescription = stringResource(2131820576),
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // count 为 0 时不显示徽章
            if (badgeCount > 0) {
                // Counts above 9 are capped, so 12 shows as "9+" while 9 shows as "9", which keeps
                // the label at most two characters.
                val badgeText = if (badgeCount > 9) "9+" else "$badgeCount"
                // A 99 dp corner radius is more than half the height of a small label, so the
                // shape renders as a pill, or as a circle for a single digit.
                Surface(
                    color = MaterialTheme.colorScheme.error,
                    shape = RoundedCornerShape(99.dp),
                    modifier = Modifier.align(Alignment.TopEnd),
                    content = { BadgeLabelContent(badgeText) },
                )
            }
        }
    }
}
