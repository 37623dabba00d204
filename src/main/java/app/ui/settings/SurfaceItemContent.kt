/*
 * Wraps WithdrawNoteContent in a full-width surface with the theme's medium shape and low
 * container color. As a LazyItemScope extension, it can only be called from a lazy list item.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.SurfaceItemContent() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        content = { WithdrawNoteContent() },
    )
}
