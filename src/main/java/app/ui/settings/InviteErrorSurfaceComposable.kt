/*
 * Renders the invite message full width inside a medium-shaped surface coloured with the theme's
 * error container.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.InviteErrorSurfaceComposable(content: InviteScreenState) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.errorContainer
    ) {
        // InviteMessageText(content) yields a composable function, which is called here with the
        // current composer.
        InviteMessageText(content).invoke(currentComposer, 0)
    }
}
