/*
 * Draws a tappable row announcing an available update: a leading icon, a text column and a
 * trailing arrow. The column's first line shows the latest version, followed by a small red dot.
 * Its second line shows the current version together with either a shortened release note or a
 * fallback message, depending on whether the note has content.
 */
package app.ui.settings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.PaidSubscription
import app.i18n.Localizer

@Composable
fun UpdateRowContent(
    updateInfo: PaidSubscription
) {
    val version = updateInfo.info
    // Read here rather than inside the Canvas block, because the draw lambda is not composable and
    // cannot access MaterialTheme.
    val cinnabarRed = MaterialTheme.colorScheme.error
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Filled.Autorenew,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // weight(1f) gives the column all width left after the two fixed-size icons, which keeps
        // the arrow pinned to the trailing edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    Localizer.localize("\u53d1\u73b0\u65b0\u7248\u672c v{0}", version.latest),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.width(6.dp))
                // drawCircle's default radius is half the smaller side, so this fills the 8dp box
                // as a dot.
                Canvas(modifier = Modifier.size(8.dp)) {
                    drawCircle(color = cinnabarRed)
                }
            }
            val desc: String
            // A note containing only whitespace counts as blank and selects the fallback text.
            // Otherwise only the note's first 40 characters are shown; for example, a
            // 100-character note is cut to characters 0 to 39.
            if (!version.getReleaseNote().isBlank()) {
                desc = Localizer.localize(
                    "\u5f53\u524d v{0} \u00b7 {1}",
                    version.current,
                    version.getReleaseNote().take(40)
                )
            } else {
                desc = Localizer.localize(
                    "\u5f53\u524d\u7248\u672c v{0} \u00b7 \u70b9\u51fb\u524d\u5f80 Play Store",
                    version.current
                )
            }
            // maxLines = 2 caps the row's height; longer descriptions are truncated.
            Text(
                desc,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                maxLines = 2
            )
        }
        // Decorative only, like the leading icon: a null contentDescription keeps both out of
        // accessibility announcements.
        Icon(
            imageVector = Icons.Filled.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
