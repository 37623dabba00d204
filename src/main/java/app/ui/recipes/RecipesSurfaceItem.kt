/*
 * Wraps the recommendation header for a set of recipe ids in a full-width, rounded surface tinted
 * with half-opaque primaryContainer, rendered as one lazy list item.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Header surface item of the recipe list, showing content for the selected set.
 */
class RecipesSurfaceItem(
    private val selected: Set<String>,
) {
    @Composable
    @Suppress("LongMethod")
    operator fun LazyItemScope.invoke() {
        val selectedSet = selected

                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.primaryContainer
                        .copy(alpha = 0.5f),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The selected set is handed over unchanged as recommendedIds, and the header
                    // is built and invoked in one step.
                    AiRecommendationHeader(recommendedIds = selectedSet)()
                }
    }
}
