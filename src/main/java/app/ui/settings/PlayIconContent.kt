/*
 * Draws a small white play arrow centred in all the space its parent gives it, as a stateless
 * block of composable content.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class PlayIconContent {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The null contentDescription makes accessibility services skip the icon. Its 13 dp
            // size stays fixed whatever the size of the Box.
            Icon(imageVector = Icons.Filled.PlayArrow, tint = Color.White, contentDescription = null, modifier = Modifier.size(13.dp))
        }
    }

    companion object {
        /**
         * One shared instance is enough because the class holds no state.
         */
        val INSTANCE = PlayIconContent()
    }
}
