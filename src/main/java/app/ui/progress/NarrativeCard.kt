/*
 * Renders a block of body-styled text in the current theme's onSurface colour, inset by 16dp on
 * every side.
 */
package app.ui.progress

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun NarrativeCard(text: String) {
    // The text is shown exactly as passed, with no localisation step.
    Text(
        text  = text,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurface,
        modifier = Modifier.padding(16.dp)
    )
}
