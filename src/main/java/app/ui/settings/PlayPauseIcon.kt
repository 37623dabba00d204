/*
 * Draws a centered 48dp play or pause icon. The icon's image and its accessibility description
 * both come from playState.isPlaying. Its tint is picked by useDarkTint.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.localize

internal class PlayPauseIcon(
    private val playState: AudioPlayerState,
    private val useDarkTint: Boolean
) {
    @Composable
    fun Content() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The icon shows the action a tap would take: while playing it shows Pause, otherwise
            // PlayArrow.
            val imageVector = when {
                playState.isPlaying -> Icons.Filled.Pause
                else -> Icons.Filled.PlayArrow
            }
            // The description follows the same branch as the image, so screen readers announce the
            // same action.
            val description = when {
                playState.isPlaying -> localize("暂停")
                else -> localize("播放")
            }
            Icon(
                imageVector = imageVector,
                contentDescription = description,
                modifier = Modifier.size(48.dp),
                tint = when {
                    // true gives solid black. false gives an opaque mid-gray, with alpha FF and
                    // each RGB channel 0x99.
                    useDarkTint -> Color.Black
                    else -> Color(0xFF999999)
                },
            )
        }
    }
}
