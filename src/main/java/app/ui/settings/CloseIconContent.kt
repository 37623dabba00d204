/*
 * Draws a close (cross) icon centred in whatever space its parent gives, with a localized content
 * description for accessibility. The caller chooses between plain black and the theme's on-surface
 * colour.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun CloseIconContent(
        useBlackTint: Boolean
) {
    Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
    ) {
        // The icon has a fixed 18dp size and stays centred because the surrounding Box fills all
        // available size, so its position is set by the parent's bounds.
        Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = Localizer.localize("关闭"),
                modifier = Modifier.size(18.dp),
                tint = if (useBlackTint) Color.Black else MaterialTheme.colorScheme.onSurface
        )
    }
}
