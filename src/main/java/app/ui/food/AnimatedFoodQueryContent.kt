/*
 * Shows the AI query quota banner when invoked inside an animated-visibility scope. The query
 * count, limit and exhausted flag come from the held UI state, and the click callback becomes the
 * banner's upgrade action.
 */
package app.ui.food

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedFoodQueryContent(
    private val uiState: AIFoodUiState,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
        AIQueryQuotaBanner(
            queryCount = uiState.queryCount,
            queryLimit = uiState.queryLimit,
            exhausted = uiState.quotaExhausted,
            onUpgradeClick = onClick,
            modifier = modifier
        )
    }
}
