/*
 * Fetches the audio resource for one article and hands it to the player, dropping the result
 * whenever the view model has moved on while this load was suspended. It reads the access token
 * and calls the API. It then validates the response, clamps the stored resume position, records a
 * lease and calls playSource. Cancellation is rethrown. Any other failure becomes an error state
 * only if this load is still current.
 */
package app.ui.knowledge

import android.os.SystemClock
import com.prirozo.app.data.remote.ArticleAudioInvalidResponse
import com.prirozo.app.data.remote.ArticleAudioScope
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

class ArticleAudioLoader(
    private val viewModel: ArticleAudioViewModel,
    private val generation: Int,
    private val requestGeneration: Int,
    private val scope: ArticleAudioScope,
    private val startPlayback: Boolean,
) {
    suspend fun load() {
        try {
            val token = viewModel.auth.accessTokenFlow.first()
            // With no usable token the API is never called; a sign-in prompt is shown only if
            // generation, active flag and request generation still all match.
            if (token.isNullOrBlank()) {
                if (viewModel.generation == generation && viewModel.active && requestGeneration == viewModel.playbackRequestGeneration) {
                    viewModel._state.value = viewModel._state.value.copy(loading = false, error = MembershipPromptAction.SIGN_IN)
                }
                return
            }
            // Captured before the network call so the lease below is timed from when the request
            // began.
            val startedAt = SystemClock.elapsedRealtime()
            val resource = viewModel.api.articleAudioToken("Bearer $token", scope.articleId, scope.audioLanguage)
            // Re-checked after the suspending API call: a newer generation, scope, token or
            // playback request makes this response be discarded without touching state.
            if (!viewModel.isCurrent(generation, scope, token) || requestGeneration != viewModel.playbackRequestGeneration) return
            // A null from validate becomes ArticleAudioInvalidResponse, which the generic catch
            // below reports through setError.
            val source = resource.validate(scope, requiresURL = true) ?: throw ArticleAudioInvalidResponse()
            val durationSeconds = resource.durationSeconds!!
            // Clamp the resume position to the track length; unknown or invalid lengths clamp to zero.
            viewModel.resumePositionMs = viewModel.resumePositionMs
                .coerceAtLeast(0L)
                .coerceAtMost(
                    if (!durationSeconds.isInfinite() && !durationSeconds.isNaN() && durationSeconds > 0.0) {
                        (durationSeconds * 1000).toLong()
                    } else {
                        // For example, durationSeconds 90.5 caps the position at 90500 ms, so a
                        // stored 120000 becomes 90500 and a stored -300 becomes 0.
                        0L
                    }
                )
            viewModel._state.value = viewModel._state.value.copy(resource = resource, positionMs = viewModel.resumePositionMs)
            viewModel.lease = ArticleAudioLease(startedAt, resource.expiresIn!!)
            // The clamped position is passed on; startPlayback decides whether playback actually
            // begins.
            viewModel.playSource(source, generation, viewModel.resumePositionMs, startPlayback)
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into an error state by the catch
            // below.
            throw error
        } catch (error: Exception) {
            // Same currency test as the missing-token branch, so a stale load cannot overwrite a
            // newer request's state.
            if (viewModel.generation == generation && viewModel.active && requestGeneration == viewModel.playbackRequestGeneration) {
                viewModel.setError(error, metadata = false)
            }
        }
    }
}
