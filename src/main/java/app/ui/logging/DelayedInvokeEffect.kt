/*
 * When the current LogUiState is saved, waits 560 ms and then calls onDelayed; otherwise it
 * returns at once.
 */
package app.ui.logging

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

class DelayedInvokeEffect(
    private val onDelayed: () -> Unit,
    private val state: State<LogUiState>,
) {
    suspend operator fun invoke() {
        if (state.value.saved) {
            delay(560L)
            this.onDelayed()
        }
    }
}
