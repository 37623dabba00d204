package app.ui.auth

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos

/**
 * Reads the flag once per call; when it is false this returns at once without waiting a frame.
 */
@OptIn(ExperimentalFoundationApi::class)
private suspend fun BringIntoViewEffect(
    requester: BringIntoViewRequester,
    requestVisibleState: State<Boolean>
) {
    if (requestVisibleState.value) {
        // Wait one frame so layout is settled before scrolling into view
        withFrameNanos { }
        requester.bringIntoView()
    }
}
