/*
 * Waits five seconds and then clears the message; a null state returns at once.
 */
package app.ui.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun clearStateAfterDelay(
    state: MutableState<String?>
) {
    if (state.value != null) {
        delay(5_000)
        state.value = null
    }
}
