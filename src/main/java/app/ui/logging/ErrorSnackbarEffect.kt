/*
 * Shows each new error from the UI state in a snackbar and then asks the view model to clear it.
 */
package app.ui.logging

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.prirozo.app.ui.logging.LoggingViewModel

@Composable
fun ErrorSnackbarEffect(
    uiState: State<LogUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: LoggingViewModel
) {
    LaunchedEffect(uiState.value.error) {
        val error = uiState.value.error
        if (error != null) {
            // showSnackbar suspends until the snackbar is dismissed, so clearError runs only
            // afterwards. A different error arriving first cancels this effect before clearError
            // runs.
            snackbarHostState.showSnackbar(error)
            viewModel.clearError()
        }
    }
}
