/*
 * Draws an 18 dp close icon, centered and tinted with the scheme's onSurfaceVariant colour. It has
 * no click handling, so the caller must place it inside a clickable control.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
internal fun CloseIconContent(colorScheme: ColorScheme) {
    Box(contentAlignment = Alignment.Center) {
        // The localized close label is the content description read by screen readers.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = Localizer.localize("关闭"),
            modifier = Modifier.size(18.dp),
            tint = colorScheme.onSurfaceVariant
        )
    }
}
