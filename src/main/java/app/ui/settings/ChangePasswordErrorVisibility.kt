/*
 * Shows the change-password error from the UI state as a full-width, lightly tinted error surface,
 * and renders nothing while no error is set.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class ChangePasswordErrorVisibility(
    val uiState: State<ChangePasswordUiState>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A null errorMsg renders nothing, so the surface leaves the screen as soon as the state
        // clears its message.
        uiState.value.errorMsg?.let { msg ->
            Surface(
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.15f),
                modifier = Modifier.fillMaxWidth(),
            ) { ErrorLineContent(msg)() }
        }
    }
}
