/*
 * Shows a GbtDay's sessionLabel as a small, padded label in the theme's primary color, with its
 * transparency chosen from whether the day is in the current month and whether it is selected.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DayRowLabel(
    day: GbtDay,
    isCurrentMonth: Boolean,
    isSelected: Boolean
) {
    Text(
        text = day.sessionLabel,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.primary.copy(
            alpha = if (!isCurrentMonth && !isSelected) 0.85f else 0.5f
        ),
        style = MaterialTheme.typography.labelSmall
    )
}
