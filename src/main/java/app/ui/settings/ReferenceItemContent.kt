/*
 * Renders one lazy-list item as a card for references()[index], so the index must be in range.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ReferenceItemContent {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        ReferenceCard(references()[index])
    }
}
