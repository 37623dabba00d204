/*
 * Holds an immutable snapshot of audio playback: phase, position and duration in milliseconds, and
 * an optional message or player exception.
 */
package app.ui.settings

import androidx.media3.common.PlaybackException
import uimodel.AudioPlaybackPhase

data class AudioPlayerState(
    val isPlaying: Boolean = false,
    val phase: AudioPlaybackPhase = AudioPlaybackPhase.Idle,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val error: String? = null,
    val playerError: PlaybackException? = null
) {
    /**
     * Derived from phase, so it can never disagree with it.
     */
    val isBuffering: Boolean get() = phase == AudioPlaybackPhase.Buffering
}
