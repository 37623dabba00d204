/*
 * Renders an audio player bar for an article from an ArticleAudioState snapshot and reports taps
 * and drags through the onToggle and onSeek callbacks, so playback itself lives with the caller.
 * The state flags pick the layout: unavailable hides the bar, connecting shows a spinner in place
 * of the button, a null resource disables the button, and only ready enables the slider. The
 * slider works on a 0..1 fraction that is converted to and from milliseconds using durationMs.
 * formatDuration turns the position and duration into the labels under the slider.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import java.util.Locale

@Composable
fun ArticleAudioListenBar(
    state: ArticleAudioState,
    onToggle: () -> Unit,
    onSeek: (Long) -> Unit,
) {
    // Returning before any layout emits nothing, so an unavailable bar takes up no space at all.
    if (state.unavailable) return
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("article_audio_bar"),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While connecting, the spinner stands in for the button, so onToggle cannot fire
            // until connecting clears.
            if (state.connecting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                )
            } else {
                // The button shows once connecting ends, but stays disabled while state.resource
                // is null.
                FilledTonalIconButton(
                    onClick = onToggle,
                    enabled = state.resource != null,
                    modifier = Modifier.testTag("article_audio_play_button"),
                ) {
                    // The icon and its content description both switch on state.playing, and the
                    // descriptions are passed through Localizer as keys.
                    Icon(
                        imageVector = if (state.playing) {
                            Icons.Filled.Pause
                        } else {
                            Icons.Filled.PlayArrow
                        },
                        contentDescription = if (state.playing) {
                            Localizer.localize("暂停")
                        } else {
                            Localizer.localize("播放")
                        },
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) lets this column take the width left over after the button and spacer.
            Column(Modifier.weight(1f)) {
                // The value is positionMs / durationMs, and the durationMs > 0 guard avoids
                // dividing by zero. For example, 30000 of 120000 gives 0.25, and onValueChange
                // maps a drag to 0.25 back to 0.25 * 120000 = 30000 ms for onSeek.
                Slider(
                    value = if (state.ready && state.durationMs > 0) {
                        state.positionMs.toFloat() / state.durationMs.toFloat()
                    } else {
                        0f
                    },
                    onValueChange = { onSeek((it * state.durationMs).toLong()) },
                    enabled = state.ready,
                    modifier = Modifier.testTag("article_audio_progress"),
                )
                // SpaceBetween puts the elapsed position at the left edge and the total duration
                // at the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = formatDuration(state.positionMs),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        text = formatDuration(state.durationMs),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}

/**
 * Negative input is clamped to 0 and any leftover milliseconds are dropped. Minutes never roll
 * over into hours, so 3725000 ms becomes 3725 s and prints as "62:05". Locale.ROOT keeps the
 * digits the same on every device locale.
 */
fun formatDuration(ms: Long): String {
    val totalSeconds = (ms.coerceAtLeast(0L)) / 1000
    val m = totalSeconds / 60
    val s = totalSeconds % 60
    return "%d:%02d".format(Locale.ROOT, m, s)
}
