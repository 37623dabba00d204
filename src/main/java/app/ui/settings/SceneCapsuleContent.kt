/*
 * Shows one scene capsule's label: the scene title on a single centered line. When selected it is
 * semi-bold in on-primary-container color, and otherwise it uses normal weight in on-surface
 * color.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Capsule Content
@Composable
fun SceneCapsuleContent(scene: EatingOutState, isOn: Boolean) {
    // Because of maxLines = 1, a long title is cut off rather than wrapping, so the capsule keeps
    // a single-line height.
    Text(scene.title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp, vertical = 9.dp),
        style = MaterialTheme.typography.labelSmall,
        maxLines = 1,
        textAlign = TextAlign.Center,
        fontWeight = if (isOn) FontWeight.SemiBold else FontWeight.Normal,
        color = if (isOn) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface)
}
