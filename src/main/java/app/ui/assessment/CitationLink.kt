/*
 * Draws a small clickable pill with a book icon, the localized label and a trailing arrow, all
 * tinted with the primary color. The background is a see-through primary container, and the
 * caller's modifier goes on the outer surface, so size and placement are up to the caller.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun CitationLink(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Giving onClick to Surface makes the whole pill the click target, and the 35% alpha lets the
    // background behind it show through.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f),
    ) {
        // The padding sits inside the surface, so the tinted area reaches 10dp past the content on
        // each side and 5dp above and below.
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons have a null contentDescription, so accessibility services treat them as
            // decoration and read only the label.
            Icon(
                imageVector = Icons.Filled.MenuBook,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            // The label is run through Localizer.localize and is not shown exactly as given.
            Text(
                text = Localizer.localize(label),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall,
            )
            // The auto-mirrored arrow flips in right-to-left layouts, and its 10dp size and 60%
            // alpha keep it less prominent than the label.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                contentDescription = null,
                modifier = Modifier.size(10.dp),
                tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
            )
        }
    }
}
