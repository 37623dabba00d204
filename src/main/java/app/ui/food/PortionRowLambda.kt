/*
 * Draws a padded text block: a label and a colored value on one line, then a title and an optional
 * subtitle below. Everything comes from constructor values, so an instance always renders the same
 * content. The highlight flag changes only the title color.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class PortionRowLambda(
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val value: String,
    private val valueColor: Color,
    private val highlight: Boolean
) {
    /**
     * Stacks its lines with 14dp padding and 4dp spacing, in this order: the label and value row,
     * the title, then the subtitle if there is one.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Puts the label and value side by side, 6dp apart; the value uses a larger semibold
            // style in valueColor, so it stands out from the label.
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    label,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    value,
                    style = MaterialTheme.typography.titleMedium,
                    color = valueColor,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Read from the theme during composition, so the title follows the current color
            // scheme; highlight true gives primary and false gives onSurface.
            val titleColor =
                if (highlight) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            Text(
                title,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
                color = titleColor
            )
            // A lone dash stands for "no subtitle"
            if (!subtitle.isBlank() && subtitle != "\u2014") {
                // Appears only when the subtitle is not blank and is not the dash, so "", "   " or
                // the dash render nothing, while "two slices" renders in the muted
                // onSurfaceVariant color.
                Text(
                    subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
