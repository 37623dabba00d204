package app.ui.knowledge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.i18n.Localizer

/**
 * Stateless bar: it only renders the given state and reports taps and seeks through the two
 * callbacks.
 */
class ArticleAudioListenBar(
    val state: ArticleAudioState,
    val onToggle: () -> Unit,
    val onSeek: (Float) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val p = 16f
        val iconSize = 22f
        val spacing = 4f
        val gap = 16f
        val resource = this.state.audioResource
        val error = this.state.playbackError
        val secondaryColor = MaterialTheme.colorScheme.onSurfaceVariant
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = !state.isLoadingMetadata, onClick = onToggle).testTag("article_audio_toggle").padding(p.dp),
                horizontalArrangement = Arrangement.spacedBy(gap.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = Icons.Default.Headphones, contentDescription = null, modifier = Modifier.size(iconSize.dp), tint = MaterialTheme.colorScheme.primary)
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.dp), horizontalAlignment = Alignment.Start) {
                    Text(
                        text = if (resource?.isPreview == true) Localizer.localize("试听文章") else Localizer.localize("收听文章"),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Metadata duration is in seconds and formatDuration takes milliseconds, so
                    // 90.5 s becomes 90500 ms.
                    val duration = resource?.durationSeconds
                    if (duration != null) {
                        Text(
                            text = formatDuration((duration * 1000).toLong()),
                            color = secondaryColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The spinner takes the place of the action icon, so no play or retry affordance
                // shows mid-load.
                if (state.isLoadingMetadata || state.isPreparing) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    // An error outranks playing state: the icon offers retry even if isPlaying is
                    // still true.
                    val icon = if (error != null) Icons.Default.Refresh else if (state.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow
                    val tint = MaterialTheme.colorScheme.primary
                    Icon(
                        imageVector = icon,
                        contentDescription = when {
                            error != null -> Localizer.localize("重试")
                            state.isPlaying -> Localizer.localize("暂停收听")
                            else -> Localizer.localize("收听文章")
                        },
                        modifier = Modifier.size(iconSize.dp),
                        tint = tint
                    )
                }
            }
            if (state.isExpanded) {
                // Pending drag position; reset whenever the audio source changes
                val seekPosition = remember(resource?.articleId, resource?.audioLanguage, resource?.revision, resource?.isPreview, resource?.visibleSections) { mutableStateOf(null as Float?) }
                // Clears the pending drag when the bar collapses or the source keys change.
                DisposableEffect(seekPosition) {
                    onDispose { seekPosition.value = null }
                }
                val duration = state.durationMs
                // The player's duration wins. Before it is known, metadata seconds are used, and 0
                // when neither exists.
                val durationMjs = if (duration > 0) duration else ((resource?.durationSeconds ?: 0.0) * 1000).toLong()
                Column(modifier = Modifier.padding(start = p.dp, end = p.dp, bottom = p.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val contentDescription = Localizer.localize("播放进度")
                    // A drag in progress overrides playback. Otherwise 30000 / 120000 gives 0.25,
                    // clamped to 0..1, and 0 when the duration is unknown, to avoid dividing by
                    // zero.
                    val currentProgress = seekPosition.value ?: if (durationMjs > 0) (state.positionMs.toFloat() / durationMjs).coerceIn(0f, 1f) else 0f
                    Slider(
                        value = currentProgress,
                        onValueChange = { seekPosition.value = it },
                        modifier = Modifier.testTag("article_audio_progress").semantics { this.contentDescription = contentDescription },
                        enabled = state.isReady,
                        onValueChangeFinished = {
                            seekPosition.value?.let { onSeek(it) }
                            seekPosition.value = null
                        }
                    )
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(
                            text = formatDuration((seekPosition.value?.let { (durationMjs * it).toLong() } ?: state.positionMs)),
                            modifier = Modifier.testTag("article_audio_position"),
                            color = secondaryColor,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = formatDuration(durationMjs), color = secondaryColor, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
            if (error != null) {
                // Messages follow the error's declaration order, so reordering its constants
                // changes the text shown. Any ordinal past 2 throws.
                val errorText = when (error.ordinal) {
                    0 -> Localizer.localize("登录后即可收听")
                    1 -> Localizer.localize("开通会员后可收听完整文章")
                    2 -> Localizer.localize("暂时无法播放，请重试")
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    text = errorText,
                    modifier = Modifier.padding(start = p.dp, end = p.dp, bottom = p.dp).testTag("article_audio_error"),
                    color = secondaryColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
