/*
 * Draws a single label string as small body text in the theme's muted onSurfaceVariant color.
 */
package app.ui.food

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * AIFoodQueryScreen 中 AnimatedContent 展示的标签文本。
 */
internal object AiFoodQueryLabelContent {
    /**
     * The invoke operator lets callers write AiFoodQueryLabelContent(label) as if calling a
     * composable function.
     */
    @Composable
    operator fun invoke(label: String) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
