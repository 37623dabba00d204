/*
 * Builds the recipe list's filter block as a lazy list item: a status row with a reset button, a
 * favorites filter chip and a category tile row, stacked 10dp apart. The showFavoritesOnly flag in
 * the shared RecipeListState decides the layout. When it is true, only the chip shows, checked;
 * when it is false, the status and category rows appear around it. Clicks change nothing here and
 * are forwarded to the three callbacks given at construction.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Filter item of the recipe list: status row, filter chip and category selector.
 */
class RecipeFilterItem(
    private val state: RecipeListState,
    private val onChange: (String) -> Unit,
    private val onReset: () -> Unit,
    private val onClick: () -> Unit,
) {
    @Composable
    @Suppress("LongMethod")
    operator fun LazyItemScope.invoke() {
        val state = state
        val onChange = onChange
        val onReset = onReset
        val onClick = onClick

        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // 状态行：只在非「仅收藏」模式显示
            if (!state.showFavoritesOnly) {
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.primaryContainer
                        .copy(alpha = 0.35f),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The status row is built with onReset as its click handler and invoked at
                    // once, so its button runs the reset callback passed into this item.
                    RecipeStatusRow(state = state, onClick = onReset)()
                }
            }

            // Filter chip row
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Toggling favorites-only is left to onClick. The label shows the selected phase
                // name, and the check icon shows only while the chip is selected.
                FilterChip(
                    selected = state.showFavoritesOnly,
                    onClick = onClick,
                    label = { LocalizeStr(state.selectedPhaseName) },
                    leadingIcon = if (state.showFavoritesOnly) {
                        { Icon(Icons.Filled.Check, contentDescription = null) }
                    } else null,
                )
            }
            if (!state.showFavoritesOnly) {
                // Category selector row
                CategoryTileRow(
                    categories = state.categories,
                    selectedCategory = state.selectedCategory.orEmpty(),
                    onCategorySelected = onChange,
                )
            }
        }
    }
}
