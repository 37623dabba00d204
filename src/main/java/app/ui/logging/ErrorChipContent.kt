/*
 * Renders a small delete chip: an outlined trash icon followed by the localized delete word, both
 * in the theme's error colour.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** The error-tinted chip of ActionButtonContent (variant 0): a delete icon and its word, in the error colour. */
@Composable
fun errorChipContent() {
    // This function adds no click handling or background itself; the padding sets the chip's inner
    // spacing.
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the adjacent text already names the action for
        // accessibility services.
        Icon(Icons.Outlined.Delete, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.error)
        Text(Localizer.localize("删除"), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelMedium)
    }
}
