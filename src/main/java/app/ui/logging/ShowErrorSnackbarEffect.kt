/*
 * Shows the current UI error in a snackbar and then clears it in the view model.
 */
package app.ui.logging

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.prirozo.app.ui.logging.LoggingViewModel

@Composable
internal fun ShowErrorSnackbarEffect(uiState: State<LogUiState>, snackbarHostState: SnackbarHostState, viewModel: LoggingViewModel) {
    // Keyed on the error, so the effect restarts on each new error value.
    LaunchedEffect(uiState.value.error) {
        uiState.value.error?.let {
            // This suspends until the snackbar is dismissed, so the error is cleared only
            // afterwards. Clearing it restarts the effect with no error, which does nothing.
            snackbarHostState.showSnackbar(it)
            viewModel.clearError()
        }
    }
}
