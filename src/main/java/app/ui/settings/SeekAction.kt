package app.ui.settings

import com.prirozo.app.ui.settings.AudioPlayerViewModel

// Action 0 seeks back, any other action seeks forward, both by the view model's default step.
internal fun seekAction(viewModel: AudioPlayerViewModel, action: Int): () -> Unit = {
    when (action) {
        // Only 0 goes back; negative or unexpected values seek forward.
        0 -> viewModel.seekBack()
        else -> viewModel.seekForward()
    }
}
