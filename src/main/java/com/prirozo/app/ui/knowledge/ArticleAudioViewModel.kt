/*
 * Plays an article's audio through a MediaController bound to PriroZoMediaService and publishes
 * playback progress as ArticleAudioState. prepare starts a metadata load for a scope. toggle and
 * seek either drive the existing controller or go through requestPlayback, which pauses the
 * current source and launches ArticleAudioLoader. playSource then reuses or connects a controller,
 * and startSource queues the item and starts a position poller. invalidate and requestPlayback
 * bump the generation counters that async work compares against. Media ids carry a per-instance
 * prefix, and every direct control call on the player is guarded by owns().
 */
package com.prirozo.app.ui.knowledge

import android.content.ComponentName
import android.content.Context
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.ArticleAudioScope
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.notifications.PriroZoMediaService
import com.google.common.util.concurrent.ListenableFuture
import retrofit2.HttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.ui.knowledge.ArticleAudioAuthObserver
import app.ui.knowledge.ArticleAudioLease
import app.ui.knowledge.ArticleAudioLoader
import app.ui.knowledge.ArticleAudioState
import app.ui.knowledge.ArticleLoadFlags
import app.ui.knowledge.ControllerDisconnectListener
import app.ui.knowledge.loadAudio
import app.ui.knowledge.MembershipPromptAction
import app.ui.knowledge.PlaybackPositionPoller
import app.ui.knowledge.PlayerEventListener
import app.ui.knowledge.PreviewEndPlayback
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds one MediaController connection to PriroZoMediaService. Async loads and callbacks
 * capture a generation and drop their results once it has moved on.
 */
@HiltViewModel
class ArticleAudioViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val api: ApiService,
    val auth: AuthRepository,
) : ViewModel() {
    /**
     * Pending connection, set only between buildAsync and its listener running; toggle treats a
     * non-null value as still connecting.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * The connected controller can hold items queued elsewhere, so callers check owns() before
     * pausing, seeking or clearing.
     */
    var player: MediaController? = null
    /**
     * Position poller job; it is cancelled whenever the source is replaced, paused for renewal or
     * released.
     */
    private var ticker: Job? = null
    /**
     * The single in-flight load, either metadata or playback; starting a new one or invalidate
     * cancels it.
     */
    private var request: Job? = null
    private var reminderJob: Job? = null

    // Media ids carry this prefix so owns() can tell the items queued by this instance.
    private val ownerPrefix = "acmewell-article:${UUID.randomUUID()}:"

    /**
     * Written by async helpers as well as by this class, so each write here copies the latest
     * value instead of rebuilding it.
     */
    val _state = MutableStateFlow(ArticleAudioState())
    val state: StateFlow<ArticleAudioState> = _state.asStateFlow()

    var scope: ArticleAudioScope? = null
    var previewEnd = ArticleLoadFlags()
    /**
     * Time-limited access to the current source; toggle and seek refetch through requestPlayback
     * once isValidAt fails for the elapsed-realtime clock.
     */
    var lease: ArticleAudioLease? = null
    /**
     * Incremented only by invalidate; prepare and requestPlayback capture it so results from an
     * older scope can be dropped.
     */
    var generation = 0
    /**
     * Incremented by invalidate and by every requestPlayback, so only the newest playback
     * request's token matches.
     */
    var playbackRequestGeneration = 0
    /**
     * Position that the next playback request or retry starts from; reset to 0 whenever the scope
     * or player is torn down.
     */
    var resumePositionMs = 0L
    var active = false
    var accountToken: String? = null
    var reminderSourceStarted = false
    var reminderGatePresented = false

    init {
        // The observer runs for the ViewModel's lifetime because it is launched in viewModelScope.
        viewModelScope.launch { ArticleAudioAuthObserver(this@ArticleAudioViewModel).observe() }
    }

    fun prepare(value: ArticleAudioScope, force: Boolean = false) {
        // A repeated call for the same active scope is ignored, so screen resumes do not reload;
        // force bypasses this for retries.
        if (active && scope == value && !force) return
        // Invalidating first bumps the generation before the new load captures it, so an older
        // load can no longer pass isCurrent.
        invalidate()
        scope = value
        resumePositionMs = 0L
        active = true
        _state.value = ArticleAudioState()
        val expected = generation
        request = viewModelScope.launch { loadAudio(value, expected) }
    }

    fun invalidate() {
        // Both counters move, so pending metadata loads and pending playback requests are all
        // rejected.
        generation++
        playbackRequestGeneration++
        request?.cancel()
        request = null
        lease = null
        releasePlayer()
    }

    fun deactivate() {
        // Cleared before invalidate so that any load still finishing sees an inactive model in
        // isCurrent.
        active = false
        invalidate()
        resumePositionMs = 0L
        _state.value = ArticleAudioState()
    }

    // True while the caller's generation and scope are still current and the signed-in token is unchanged.
    suspend fun isCurrent(current: Int, value: ArticleAudioScope?, token: String?): Boolean {
        if (!active || generation != current || scope != value) return false
        return auth.accessToken.first() == token
    }

    fun playPreviewReminder(exo: MediaController, current: Int) {
        // Without a scope there is nothing to remind about; the scope and token are captured now
        // and handed to PreviewEndPlayback.
        val corpus = scope ?: return
        val token = accountToken
        ticker?.cancel()
        ticker = null
        // The position ticker is stopped so it cannot overwrite the reminder state while the
        // reminder plays.
        _state.value = _state.value.copy(playing = false, opened = true, ready = false, reminding = true)
        reminderJob = viewModelScope.launch { PreviewEndPlayback(current, corpus, token, exo) }
    }

    fun finishReminder() {
        // Outside a reminder this does nothing; otherwise it tears the player down and closes the
        // player UI.
        if (!_state.value.reminding) return
        releasePlayer()
        resumePositionMs = 0L
        _state.value = _state.value.copy(playing = false, opened = false, ready = false, reminding = false)
    }

    fun dismissReminder() {
        // Used by pause, toggle and seek, so any user action during a reminder ends it instead of
        // acting on the player.
        if (!_state.value.reminding) return
        releasePlayer()
        resumePositionMs = 0L
        _state.value = _state.value.copy(playing = false, opened = false, ready = false, reminding = false)
    }

    /**
     * An empty player or foreign media id counts as not owned.
     */
    fun owns(value: Player): Boolean = value.currentMediaItem?.mediaId?.startsWith(ownerPrefix) == true

    /**
     * Unlike releasePlayer, a connected owned controller is kept after pause and stop, so
     * playSource can reuse it without reconnecting.
     */
    private fun pauseForRenewal() {
        reminderJob?.cancel()
        reminderJob = null
        reminderSourceStarted = false
        reminderGatePresented = false
        previewEnd.refreshing = true
        previewEnd.loading = false
        ticker?.cancel()
        ticker = null
        val source = player
        if (source != null && source.isConnected && owns(source)) {
            source.pause()
            source.stop()
            return
        }
        releasePlayer()
    }

    /**
     * Resets reminder and preview flags, cancels the ticker, and drops both the pending future and
     * the connected controller.
     */
    fun releasePlayer() {
        reminderJob?.cancel()
        reminderJob = null
        reminderSourceStarted = false
        reminderGatePresented = false
        previewEnd.refreshing = true
        previewEnd.loading = false
        ticker?.cancel()
        ticker = null
        val source = player
        // player is cleared before release so callbacks running during release do not see the
        // dying controller.
        player = null
        controllerFuture?.let(MediaController::releaseFuture)
        controllerFuture = null
        if (source != null) {
            if (source.isConnected && owns(source)) {
                source.pause()
                source.stop()
                // Items are cleared only when owned, but the controller is always released.
                source.clearMediaItems()
            }
            source.release()
        }
    }

    /** The detail screen resumed showing [value] (null while its article loads). */
    fun onHostResumed(value: ArticleAudioScope?, changingConfigurations: Boolean) {
        // prepare ignores a repeat of the active scope, so resuming the same article keeps the
        // current state.
        if (value != null) prepare(value)
    }

    /** The detail screen paused; playback stops unless the activity is only being recreated. */
    fun onHostPaused(changingConfigurations: Boolean) {
        if (!changingConfigurations) pause()
    }

    /** Pauses our article audio; a reminder in progress is dismissed. */
    fun pause() {
        dismissReminder()
        // Only this instance's item is paused; a foreign item on the shared controller keeps
        // playing.
        player?.takeIf { owns(it) }?.pause()
    }

    /** Silences the audio before the screen hands over, e.g. to the membership page. */
    fun stop() = pause()

    /**
     * Tries, in order: no-op, dismiss a reminder, cancel a pending start, replace a foreign
     * player, reload after error or absence, pause, resume in place, or refetch.
     */
    fun toggle() {
        val corpus = scope ?: return
        if (!active || _state.value.loading) return
        if (_state.value.reminding) {
            dismissReminder()
            return
        }
        // Tapping while a start is still loading or connecting cancels it rather than queueing a
        // second request.
        if (_state.value.playing && (request?.isActive == true || controllerFuture != null)) {
            invalidate()
            _state.value = _state.value.copy(playing = false, opened = false, ready = false)
            return
        }
        val current = player
        if (current != null && !owns(current)) {
            releasePlayer()
            requestPlayback(0L, true)
            return
        }
        if (current == null || _state.value.error != null) {
            // A null resource means metadata never loaded, so the whole scope is prepared again;
            // otherwise only the source is refetched.
            if (_state.value.resource == null) prepare(corpus, force = true) else requestPlayback(resumePositionMs, true)
            return
        }
        if (current.playWhenReady) {
            current.pause()
            return
        }
        // An ended item restarts from 0, and a negative position reported by the controller is
        // clamped to 0.
        val position = if (current.playbackState == Player.STATE_ENDED) 0L else current.currentPosition.coerceAtLeast(0L)
        // Resuming in place needs a prepared player and an unexpired lease; an idle player or
        // expired lease falls through to a fresh request.
        if (current.playbackState != Player.STATE_IDLE && lease?.isValidAt(SystemClock.elapsedRealtime()) == true) {
            if (current.playbackState == Player.STATE_ENDED) {
                previewEnd = ArticleLoadFlags()
                current.seekTo(0L)
            }
            current.play()
            return
        }
        requestPlayback(position, autoPlay = true)
    }

    fun seek(fraction: Float) {
        if (_state.value.reminding) {
            dismissReminder()
            return
        }
        val source = player ?: return
        if (!owns(source)) return
        // A non-positive controller duration, meaning unknown, falls back to the state's duration;
        // at 120000 ms, 0.5 gives 60000, and 1.0 gives 120000, which marks ended because it is at
        // least 119999.
        val duration = source.duration.takeIf { value -> value > 0L } ?: _state.value.durationMs
        val target = (duration * fraction.coerceIn(0f, 1f)).toLong()
        previewEnd.loading = false
        previewEnd.refreshing = false
        previewEnd.ended = duration > 0L && target >= duration - 1L
        if (source.isPlaying) previewEnd.loading = true
        // With an expired lease the seek becomes a new request at the target, keeping the current
        // play/pause intent.
        if (lease?.isValidAt(SystemClock.elapsedRealtime()) != true) {
            requestPlayback(target, source.playWhenReady)
            return
        }
        // Before the source is ready, the seek is dropped and resumePositionMs is left unchanged.
        if (_state.value.ready) {
            resumePositionMs = target
            source.seekTo(target)
        }
    }

    fun requestPlayback(positionMs: Long, autoPlay: Boolean) {
        val corpus = scope ?: return
        if (!active) return
        // Incremented before the launch so this request's loader holds the newest token.
        val token = ++playbackRequestGeneration
        request?.cancel()
        // Stops the current source without disconnecting, so the loader's playSource can reuse the
        // controller.
        pauseForRenewal()
        resumePositionMs = positionMs.coerceAtLeast(0L)
        val expected = generation
        _state.value = _state.value.copy(
            playing = true,
            connecting = true,
            opened = false,
            ready = false,
            positionMs = resumePositionMs,
            error = null,
            reminding = false,
        )
        request = viewModelScope.launch { ArticleAudioLoader(this@ArticleAudioViewModel, expected, token, corpus, autoPlay).load() }
    }

    fun setError(error: Exception, metadata: Boolean) {
        // 404 and 503 replace the whole state with an unavailable one, discarding the resource and
        // the position.
        if (error is HttpException && listOf<Int?>(404, 503).contains(error.code())) {
            _state.value = ArticleAudioState(loading = false, unavailable = true)
            return
        }
        val code = (error as? HttpException)?.code()
        // 401 asks the user to sign in, 403 asks for membership, and any other code or non-HTTP
        // failure offers a retry.
        val action = when (code) {
            401 -> MembershipPromptAction.SIGN_IN
            403 -> MembershipPromptAction.MEMBERSHIP
            else -> MembershipPromptAction.RETRY
        }
        _state.value = _state.value.copy(
            resource = if (metadata) null else _state.value.resource,
            loading = false,
            playing = false,
            error = action,
        )
    }

    fun playSource(source: String, current: Int, positionMs: Long, autoPlay: Boolean) {
        val existing = player
        // A connected owned controller is reused directly; anything else is released and a new
        // connection is built.
        if (existing != null && existing.isConnected && owns(existing)) {
            startSource(existing, source, current, positionMs, autoPlay)
            return
        }
        releasePlayer()
        val token = SessionToken(context, ComponentName(context, PriroZoMediaService::class.java))
        val future = MediaController.Builder(context, token)
            .setListener(ControllerDisconnectListener(this, current))
            .buildAsync()
        controllerFuture = future
        future.addListener({
            // The identity check on the future lets only the latest connection proceed, and stale
            // or unneeded ones are released here.
            if (!active || generation != current || controllerFuture !== future) {
                MediaController.releaseFuture(future)
                return@addListener
            }
            controllerFuture = null
            try {
                // get throws if the connection failed, which surfaces as a retry prompt.
                val next = future.get()
                player = next
                attachPlayer(next, current)
                startSource(next, source, current, positionMs, autoPlay)
            } catch (_: Exception) {
                _state.value = _state.value.copy(
                    playing = false,
                    opened = false,
                    ready = false,
                    error = MembershipPromptAction.RETRY,
                )
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun attachPlayer(exo: MediaController, current: Int) {
        exo.addListener(PlayerEventListener(this, exo, current))
    }

    /**
     * The order is item, start position, prepare, then play intent, so playback starts at seekMs
     * instead of at 0.
     */
    private fun startSource(source: MediaController, url: String, expected: Int, seekMs: Long, playNow: Boolean) {
        // Fresh flags so preview-end state from the previous source does not carry over.
        previewEnd = ArticleLoadFlags()
        source.setMediaItem(mediaItem(url, expected))
        source.seekTo(seekMs)
        source.prepare()
        source.playWhenReady = playNow
        ticker?.cancel()
        ticker = viewModelScope.launch { PlaybackPositionPoller(this@ArticleAudioViewModel, expected, source).poll(this) }
    }

    fun mediaItem(source: String, current: Int): MediaItem =
        MediaItem.Builder()
            .setUri(source)
            .setMediaId("$ownerPrefix$current:${scope?.articleId}:${scope?.audioLanguage}")
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(scope?.title?.takeIf { it.isNotBlank() } ?: scope?.articleId)
                    .setArtist("Acmewell")
                    .build(),
            )
            .build()

    public override fun onCleared() {
        // deactivate releases the controller and pending future before the ViewModel goes away.
        deactivate()
        super.onCleared()
    }
}
