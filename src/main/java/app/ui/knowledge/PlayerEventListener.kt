/*
 * Maps player events from one media controller onto the article audio view model's state. Most
 * callbacks first check that the view model is active, is on the same generation and still holds
 * this controller, so events from a replaced session are dropped. The callbacks share the view
 * model's previewEnd flags: playing sets loading and a seek resets them. Reaching the end of a
 * locked preview while play-when-ready is set starts a reminder clip through playPreviewReminder.
 * While reminding is set, pausing, suppression, errors and the clip's end go to dismissReminder or
 * finishReminder instead of the normal state updates.
 */
package app.ui.knowledge

import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel

class PlayerEventListener(
    private val viewModel: ArticleAudioViewModel,
    private val controller: MediaController,
    private val generation: Int,
) : Player.Listener {
    /**
     * True only when this listener's controller and generation are the view model's current ones
     * and owns(controller) holds.
     */
    private fun isCurrentSession(): Boolean =
        viewModel.active && viewModel.generation == generation && viewModel.player === controller && viewModel.owns(controller)

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (!isCurrentSession()) return
        // When normal playback starts, previewEnd.loading is set, and the STATE_ENDED check
        // requires it.
        if (isPlaying && !viewModel._state.value.reminding) viewModel.previewEnd.loading = true
        // endedSignal goes up at most once per reminder: when the started reminder clip begins
        // playing and reminderGatePresented is still false.
        val completeReminderLifecycle = isPlaying &&
            viewModel._state.value.reminding &&
            viewModel.reminderSourceStarted &&
            !viewModel.reminderGatePresented
        if (completeReminderLifecycle) viewModel.reminderGatePresented = true
        viewModel._state.value = viewModel._state.value.copy(
            playing = isPlaying,
            endedSignal = viewModel._state.value.endedSignal + if (completeReminderLifecycle) 1 else 0,
        )
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (!viewModel.active || viewModel.generation != generation) return
        if (viewModel.player !== controller) return
        // Unlike the other callbacks, this one acts when the controller is current but
        // owns(controller) is false; it then releases the player and clears the opened, ready and
        // playing flags.
        if (viewModel.owns(controller)) return
        viewModel.releasePlayer()
        viewModel._state.value = viewModel._state.value.copy(
            connecting = false,
            opened = false,
            playing = false,
            ready = false,
        )
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Turning off play-when-ready during a reminder dismisses it.
        if (isCurrentSession() && viewModel._state.value.reminding && !playWhenReady) viewModel.dismissReminder()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (!isCurrentSession()) return
        // During a reminder only STATE_ENDED matters, and only after the reminder clip has
        // started; other states leave the state alone.
        if (viewModel._state.value.reminding) {
            if (viewModel.reminderSourceStarted && playbackState == Player.STATE_ENDED) viewModel.finishReminder()
            return
        }
        // An IDLE report while connecting is ignored, so the connecting flag is not cleared too
        // early.
        if (playbackState == Player.STATE_IDLE && viewModel._state.value.connecting) return
        // ENDED counts as ready. A negative position or duration from the controller is clamped to
        // 0.
        viewModel._state.value = viewModel._state.value.copy(
            connecting = playbackState == Player.STATE_BUFFERING,
            ready = playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED,
            positionMs = controller.currentPosition.coerceAtLeast(0L),
            durationMs = controller.duration.coerceAtLeast(0L),
        )
        if (playbackState != Player.STATE_ENDED) return
        val previewEnd = viewModel.previewEnd
        val scope = viewModel.scope
        val locked = scope?.locked == true
        val isPreview = viewModel._state.value.resource?.isPreview == true
        val playWhenReady = controller.playWhenReady
        // The end of a preview is handled only once per playthrough.
        if (previewEnd.refreshing) return
        // refreshing is set before the other checks, so a failed check still blocks a second ended
        // event until a seek resets it.
        previewEnd.refreshing = true
        // The reminder plays only if playback started since the last seek, that seek did not land
        // at the end, playback should continue, the scope is locked and the resource is a preview.
        if (!previewEnd.loading || previewEnd.ended || !playWhenReady || !locked || !isPreview) return
        viewModel.playPreviewReminder(controller, generation)
    }

    override fun onPlaybackSuppressionReasonChanged(suppressionReason: Int) {
        if (isCurrentSession() && viewModel._state.value.reminding && suppressionReason != Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
            viewModel.dismissReminder()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (!isCurrentSession()) return
        if (viewModel._state.value.reminding) {
            viewModel.finishReminder()
            return
        }
        // The position is saved first so that both paths below can resume from it.
        viewModel.resumePositionMs = controller.currentPosition.coerceAtLeast(0L)
        val playWhenReady = controller.playWhenReady
        val lease = viewModel.lease
        // If a lease is still valid on the elapsed-realtime clock, the error is shown as retry.
        // Otherwise playback is requested again at the saved position and keeps the autoplay
        // intent.
        if (lease != null && lease.isValidAt(SystemClock.elapsedRealtime())) {
            viewModel.releasePlayer()
            viewModel._state.value = viewModel._state.value.copy(
                connecting = false,
                playing = false,
                ready = false,
                positionMs = viewModel.resumePositionMs,
                error = MembershipPromptAction.RETRY,
            )
            return
        }
        viewModel.requestPlayback(viewModel.resumePositionMs, autoPlay = playWhenReady)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int,
    ) {
        if (!isCurrentSession() || viewModel._state.value.reminding || reason != Player.DISCONTINUITY_REASON_SEEK) return
        // A seek restarts preview-end tracking; seeking to the very end does not count as listening to the end.
        val previewEnd = viewModel.previewEnd
        val positionMs = newPosition.positionMs
        val duration = controller.duration
        previewEnd.loading = false
        previewEnd.refreshing = false
        // Example: with duration 60000 and a seek to 59999, 59999 >= 59999 gives ended = true, so
        // the next STATE_ENDED starts no reminder. An unknown or zero duration always gives false.
        previewEnd.ended = duration > 0L && positionMs >= duration - 1L
        // If playback goes on through the seek, loading is set again right away.
        if (controller.isPlaying) {
            viewModel.previewEnd.loading = true
        }
        val lease = viewModel.lease
        // Without a lease valid now, the seek also requests playback at the new position.
        if (lease == null || !lease.isValidAt(SystemClock.elapsedRealtime())) {
            viewModel.requestPlayback(newPosition.positionMs, autoPlay = controller.playWhenReady)
        }
    }
}
