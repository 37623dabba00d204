/*
 * Waits 560 ms once saved becomes true and then calls onExpired. Any change to saved before then
 * cancels the wait, so the callback is skipped.
 */
package app.ui.logging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

@Composable
fun DelayedCallbackRetryEffect(onExpired: () -> Unit, uiState: State<LogUiState>) {
    LaunchedEffect(uiState.value.saved) {
        if (uiState.value.saved) {
            delay(560L)
            onExpired()
        }
    }
}
