/*
 * Shows the next-day chevron icon, muted to 30% alpha of the variant colour when disabled, with a
 * localized content description.
 */
package app.ui.logging

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.i18n.Localizer

@Composable
internal fun NextDayIconContent(disabled: Boolean) {
    val colors = MaterialTheme.colorScheme
    // Only the tint changes here; the icon is the same whether disabled or not.
    val color = if (disabled) colors.onSurfaceVariant.copy(alpha = 0.3f) else colors.onSurface
    Icon(
        imageVector = Icons.Filled.ChevronRight,
        contentDescription = Localizer.localize("下一天"),
        tint = color
    )
}
