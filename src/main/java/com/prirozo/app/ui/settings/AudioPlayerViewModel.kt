/*
 * Plays speech audio from a URL through one ExoPlayer and mirrors the player's status into an
 * AudioPlayerState StateFlow. prepareUrl loads a media item paused. requestPlay starts playback at
 * once when the player is ready or ended; otherwise it sets pendingPlay, and the listener starts
 * playback on the next READY. The listener maps playback states to phases and records errors,
 * while a 250 ms loop re-reads duration and isPlaying and a separate poller runs alongside it.
 * reset and reportUnavailable stop the player and replace the state, and onCleared releases the
 * player.
 */
package com.prirozo.app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.settings.poll
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.i18n.Localizer
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uimodel.AudioPlaybackPhase
import app.ui.settings.AudioPlayerState

@HiltViewModel
class AudioPlayerViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : ViewModel() {

    /**
     * The player is configured as speech with audio focus handling on, and it pauses when output
     * becomes noisy. HTTP loads follow cross-protocol redirects and time out after 8 s to connect
     * or read. Playback starts once 1 s is buffered, or 2 s after a rebuffer, and the buffer is
     * kept between 2 s and 60 s ahead, with time thresholds taking priority over size.
     */
    val player = ExoPlayer.Builder(context)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                .setUsage(C.USAGE_MEDIA)
                .build(),
            true,
        )
        .setHandleAudioBecomingNoisy(true)
        .setMediaSourceFactory(
            DefaultMediaSourceFactory(
                DefaultDataSource.Factory(
                    context,
                    DefaultHttpDataSource.Factory()
                        .setAllowCrossProtocolRedirects(true)
                        .setConnectTimeoutMs(8_000)
                        .setReadTimeoutMs(8_000),
                ),
            ),
        )
        .setLoadControl(
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    2_000,
                    60_000,
                    1_000,
                    2_000,
                )
                .setPrioritizeTimeOverSizeThresholds(true)
                .build(),
        )
        .build()

    /**
     * The listener, the progress loop and the public methods all write this one flow, so each
     * write replaces or copies the whole state.
     */
    val _state = MutableStateFlow(AudioPlayerState())
    val state = _state.asStateFlow()

    // Set when play was requested before the player became ready.
    private var pendingPlay = false

    /**
     * An inner class, so the callbacks can reach player, pendingPlay and _state of this ViewModel.
     */
    private inner class AudioPlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // The flag is cleared before play() so that a later READY transition cannot start
            // playback a second time.
            if (playbackState == Player.STATE_READY && pendingPlay) {
                pendingPlay = false
                player.play()
            }
            // An unknown duration (C.TIME_UNSET) is stored as 0 rather than as the sentinel value.
            val durationMs = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
            _state.update {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        // While a play request is still waiting for preparation, IDLE leaves the
                        // state unchanged, so the UI is not shown as Idle in the meantime.
                        if (!pendingPlay) {
                            it.copy(
                                phase = AudioPlaybackPhase.Idle,
                                isPlaying = false,
                                durationMs = 0L,
                            )
                        } else {
                            it
                        }
                    }
                    Player.STATE_BUFFERING -> it.copy(
                        phase = AudioPlaybackPhase.Buffering,
                        durationMs = durationMs,
                    )
                    Player.STATE_READY -> it.copy(
                        phase = AudioPlaybackPhase.Ready,
                        isPlaying = player.isPlaying,
                        durationMs = durationMs,
                    )
                    // ENDED reports Idle but keeps durationMs, and requestPlay later restarts from
                    // position 0.
                    Player.STATE_ENDED -> it.copy(
                        phase = AudioPlaybackPhase.Idle,
                        isPlaying = false,
                    )
                    else -> it
                }
            }
        }

        /**
         * Unlike onPlaybackStateChanged, an unknown duration here keeps the previous value instead
         * of writing 0.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _state.update {
                it.copy(
                    isPlaying = isPlaying,
                    durationMs = player.duration.takeIf { value ->
                        value != C.TIME_UNSET
                    } ?: it.durationMs,
                )
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Dropping the pending request stops a later READY after the error from starting
            // playback on its own.
            pendingPlay = false
            _state.update {
                it.copy(
                    playerError = error,
                    phase = AudioPlaybackPhase.Idle, isPlaying = false,
                )
            }
        }
    }

    init {
        player.addListener(AudioPlayerListener())
        viewModelScope.launch {
            syncProgress()
        }
        // The position is refreshed by its own poller.
        viewModelScope.launch { poll(this) }
    }

    private suspend fun syncProgress() {
        while (true) {
            // Every 250 ms the loop overwrites durationMs and isPlaying from the player, with an
            // unknown duration written as 0. It runs in viewModelScope, so it ends when the
            // ViewModel is cleared.
            delay(250)
            _state.update {
                it.copy(
                    durationMs = player.duration.takeIf { d -> d != C.TIME_UNSET } ?: 0L,
                    isPlaying = player.isPlaying,
                )
            }
        }
    }

    fun reportUnavailable() {
        reset()
        // reset already wrote a fresh state, and this replaces it with one that carries only the
        // localized error.
        _state.value = AudioPlayerState(error = Localizer.localize("音频文件不存在"))
    }

    fun prepareUrl(url: String) {
        // The whole state, including any earlier playerError, is replaced before the new item is
        // loaded.
        _state.value = AudioPlayerState(playerError = null)
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        // The item is prepared but not started, so playback begins only through requestPlay.
        player.playWhenReady = false
    }

    fun requestPlay() {
        if (player.playbackState == Player.STATE_ENDED) {
            // Finished media is started again from the beginning.
            player.seekTo(0L)
            player.play()
        } else if (player.playbackState == Player.STATE_READY) {
            player.play()
        } else {
            // In IDLE or BUFFERING, the request is stored and carried out by the listener when the
            // player reaches READY.
            pendingPlay = true
        }
    }

    fun pause() {
        pendingPlay = false
        player.pause()
    }

    fun togglePlayPause() {
        if (player.isPlaying) player.pause() else requestPlay()
    }

    fun seekTo(ms: Long) {
        player.seekTo(ms)
    }

    fun seekBack(ms: Long = 10_000L) {
        val next = player.currentPosition - ms
        // For example, at position 4_000 ms seeking back 10_000 gives -6_000, which is clamped to
        // 0.
        player.seekTo(if (next < 0L) 0L else next)
    }

    fun seekForward(ms: Long = 10_000L) {
        val next = player.currentPosition + ms
        val duration = player.duration.coerceAtLeast(0L)
        // The target is clamped to the duration only when the duration is known. At 55_000 ms with
        // a 60_000 ms duration, 65_000 becomes 60_000; with C.TIME_UNSET the unclamped target is
        // used.
        player.seekTo(if (player.duration != C.TIME_UNSET && next > duration) duration else next)
    }

    fun reset() {
        // The pending request is cleared first so that no READY arriving after the stop can start
        // playback.
        pendingPlay = false
        player.stop()
        player.clearMediaItems()
        _state.value = AudioPlayerState()
    }

    override fun onCleared() {
        // release() frees the player's resources, and the player is not used again after this.
        player.release()
        super.onCleared()
    }
}
