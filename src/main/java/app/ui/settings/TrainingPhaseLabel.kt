/*
 * Draws a two-line phase label: the title in the primary colour over the subtitle in the muted
 * onSurfaceVariant colour, one type step smaller.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A course phase chip's text: the phase name over its week range. */
@Composable
fun TrainingPhaseLabel(title: String, subtitle: String) {
    // The padding sits on the column, so both lines share one 8 by 4 dp inset.
    Column(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        Text(subtitle, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
