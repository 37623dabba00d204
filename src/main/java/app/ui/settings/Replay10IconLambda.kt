/*
 * Draws the Replay10 material icon at 32.dp in white with alpha 0.85, labelled through
 * Localizer.localize for accessibility; it holds no state and takes no arguments.
 */
package app.ui.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

object Replay10IconLambda {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Replay10, contentDescription = Localizer.localize("后退10秒"), modifier = Modifier.size(32.dp), tint = Color.White.copy(alpha = 0.85f))
    }
}
