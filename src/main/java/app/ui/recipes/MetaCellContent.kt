/*
 * Draws one meta cell as a start-aligned column, with a small caption label above a semibold
 * value.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeSpacing

/** Meta 格内容：标签 + 数值 */
@Composable
fun MetaCellContent(label: String, value: String) {
    // Padding comes from the theme's small spacing step, but the gap between label and value is a
    // fixed 2.dp rather than a theme step.
    Column(
        modifier = Modifier.padding(ThemeSpacing.current(MaterialTheme).small),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The label uses labelSmall type in the muted onSurfaceVariant color. The value below uses
        // onSurface with SemiBold weight, so it reads as the primary text.
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
