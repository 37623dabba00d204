/*
 * Wraps a DeltaRowContent in a rounded surface tinted by the sign of the delta; because it is a
 * LazyItemScope extension, it can only be invoked inside a lazy list item.
 */
package app.ui.assessment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class ResultItemSurface(private val delta: Int, private val result: AssessmentResultUiState) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val shape = RoundedCornerShape(16.dp)
        val container = if (delta >= 0) {
            MaterialTheme.colorScheme.primaryContainer
        } else {
            // Negative deltas get the error container faded to 30% alpha.
            MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
        }
        Surface(shape = shape, color = container) {
            DeltaRowContent(delta, result)()
        }
    }
}
