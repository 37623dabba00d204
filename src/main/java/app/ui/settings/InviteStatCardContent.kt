/*
 * Renders a small label-and-value stat block whose text colors switch on the selected flag; it is
 * an extension on ColumnScope, so it can only be called from inside a Column.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.InviteStatCardContent(label: String, value: String, selected: Boolean) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When selected, the label uses onPrimaryContainer at 70% alpha so it reads dimmer than
        // the value, which uses the same color at full opacity.
        val labelColor = if (selected) {
            MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f)
        } else MaterialTheme.colorScheme.onSurfaceVariant
        Text(
            text = label,
            color = labelColor,
            style = MaterialTheme.typography.labelSmall
        )
        // When not selected, the value falls back to onSurface.
        val valueColor = if (selected) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else MaterialTheme.colorScheme.onSurface
        Text(
            text = value,
            color = valueColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
