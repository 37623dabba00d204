/*
 * Waits five seconds, then clears a shown message; a null message returns at once.
 */
package app.ui.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun ClearMessageDelayed(message: MutableState<String?>) {
    if (message.value != null) {
        delay(5000)
        message.value = null
    }
}
