/*
 * Polls the controller every 250 ms, copying position and duration into state while the coroutine
 * is active and this controller remains the owned player of the same generation. Updates are
 * skipped, not stopped, while reminding is set.
 */
package app.ui.knowledge

import androidx.media3.session.MediaController
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlaybackPositionPoller(
    private val viewModel: ArticleAudioViewModel,
    private val generation: Int,
    private val controller: MediaController,
) {
    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive && viewModel.active && viewModel.generation == generation && viewModel.player === controller && viewModel.owns(controller)) {
            if (!viewModel._state.value.reminding) {
                viewModel.resumePositionMs = controller.currentPosition.coerceAtLeast(0L)
                // Negative values, such as an unknown duration, are stored as zero.
                viewModel._state.value = viewModel._state.value.copy(positionMs = viewModel.resumePositionMs, durationMs = controller.duration.coerceAtLeast(0L))
            }
            delay(250L)
        }
    }
}
