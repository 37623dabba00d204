/*
 * Chooses which body of the result screen to show from a state holder that is read during
 * composition, so a change in its value recomposes into a different branch.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Scaffold content of the assessment result screen: a loading indicator, the
 * no-baseline view, or the full result, with the Scaffold's padding applied.
 */
internal class PaddedResultContent(
    private val onRetry: ResultAction,
    private val onClose: ResultAction,
    private val state: State<AssessmentResultUiState>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Loading is tested first, so the spinner shows even while hasBaseline is false; this
        // centered box fills the screen without applying the Scaffold padding.
        if (state.value.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else if (!state.value.hasBaseline) {
            // Without a baseline, the retry action serves as the start action.
            NoBaselineContent(Modifier.padding(padding), onStart = onRetry)
        } else {
            ResultContent(
                uiState = state.value,
                modifier = Modifier.padding(padding),
                onRetry = onRetry,
                onAction = onClose
            )
        }
    }
}
