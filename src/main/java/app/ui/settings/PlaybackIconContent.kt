/*
 * Chooses the centre icon of a playback control from three values captured at construction. It
 * shows a warning on error, a spinner while loading, or otherwise a play or pause icon driven by
 * playerState.isPlaying.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prirozo.app.R

class PlaybackIconContent(
    private val hasError: Boolean,
    private val isLoading: Boolean,
    private val playerState: AudioPlayerState
) {
    @Composable
    operator fun invoke() {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The branch order sets priority. If hasError and isLoading are both true, the
                // warning is shown. Player state is read only when both flags are false.
                when {
                    hasError -> Icon(Icons.Filled.Warning, null, modifier = Modifier.size(32.dp), tint = Color(0xFFD94D3F))
                    isLoading -> CircularProgressIndicator(modifier = Modifier.size(34.dp), color = Color.Black, strokeWidth = 3.dp)
                    else -> {
                        // isPlaying true selects Pause and false selects PlayArrow, both drawn at
                        // 48dp.
                        val playIcon = if (playerState.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow
                        // The same string resource is the content description for both play and
                        // pause. The warning passes null and the spinner has none.
                        val r = stringResource(R.string.r_app_screenshots_play_39)
                        Icon(playIcon, r, modifier = Modifier.size(48.dp), tint = Color.Black)
                    }
                }
            }
    }
}
