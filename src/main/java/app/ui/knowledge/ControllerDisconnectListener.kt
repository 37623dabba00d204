/*
 * Handles a media controller disconnect by releasing the player and setting a retry error. It acts
 * only for the session it was built for.
 */
package app.ui.knowledge

import androidx.media3.session.MediaController
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel

class ControllerDisconnectListener(
    private val viewModel: ArticleAudioViewModel,
    private val generation: Int,
) : MediaController.Listener {
    override fun onDisconnected(controller: MediaController) {
        // Listeners left over from older generations or replaced controllers do nothing.
        if (viewModel.active && viewModel.generation == generation && viewModel.player === controller) {
            viewModel.releasePlayer()
            viewModel._state.value = viewModel._state.value.copy(
                connecting = false,
                playing = false,
                ready = false,
                error = MembershipPromptAction.RETRY,
            )
        }
    }
}
