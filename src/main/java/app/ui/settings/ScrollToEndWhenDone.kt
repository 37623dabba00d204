/*
 * Scrolls a scroll state to its end, but only when the shared animation status is DONE.
 */
package app.ui.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

internal class ScrollToEndWhenDone(
    private val scrollState: ScrollState,
    private val statusState: MutableState<AnimationStatus>,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Any other status leaves the scroll position untouched.
        if (statusState.value == AnimationStatus.DONE) {
            val maxValue = scrollState.maxValue
            scrollState.scrollTo(maxValue)
        }
    }
}
