/*
 * Renders one severity option's localized label, centered with vertical padding and colored by
 * whether the option is selected.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun SeverityOptionLabel(option: SeverityOption, selected: Boolean) {
    Box(Modifier.padding(vertical = 7.dp), Alignment.Center) {
        // The label draws no background itself, so onPrimary text for a selected option is
        // readable only if the surrounding container supplies a primary-colored fill.
        Text(
            Localizer.localize(option.label),
            color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
