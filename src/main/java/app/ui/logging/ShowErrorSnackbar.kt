/*
 * Shows the current LogUiState error in a snackbar, then clears it in the view model.
 */
package app.ui.logging

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.prirozo.app.ui.logging.LoggingViewModel

class ShowErrorSnackbar(
    private val state: State<LogUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val loggingViewModel: LoggingViewModel,
) {
    suspend operator fun invoke() {
        val error = this.state.value.error
        if (error != null) {
            // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
            // afterward.
            this.snackbarHostState.showSnackbar(error)
            this.loggingViewModel.clearError()
        }
    }
}
