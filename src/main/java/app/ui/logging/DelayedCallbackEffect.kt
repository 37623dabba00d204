/*
 * Calls onExpired 560 ms after the state reports saved. If saved turns false first, the waiting
 * effect is cancelled and nothing fires.
 */
package app.ui.logging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

@Composable
fun DelayedCallbackEffect(onExpired: () -> Unit, uiState: State<LogUiState>) {
    LaunchedEffect(uiState.value.saved) {
        if (uiState.value.saved) {
            delay(560L)
            onExpired()
        }
    }
}
