/*
 * Draws a single dim, centred note as a lazy-list item, with its text passed through Localizer.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

object GutBrainNoteItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The 0.6 alpha fades onSurfaceVariant further, so the note reads as secondary.
        // fillMaxWidth plus the horizontal padding keep the centred text inside the list's
        // margins.
        Text(
            text = Localizer.localize("这些工具是 7 周主线课程的补充，也可以完全独立使用。随着练习的深入，你会发现它们越来越顺手。"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}
