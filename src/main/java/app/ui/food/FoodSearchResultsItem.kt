/*
 * Renders the category icon grid as a single lazy-list item. It reads the category list and the
 * current selection from the observed UI state and sends taps to the view model.
 */
package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prirozo.app.ui.food.FoodSearchViewModel

class FoodSearchResultsItem(val viewModel: FoodSearchViewModel, val state: State<FoodSearchUiState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading state.value here makes the item recompose whenever the UI state changes. The
        // select handler is remembered per view model, so the grid gets the same lambda on each
        // recomposition.
        CategoryIconGrid(
            categories = state.value.categories,
            selected = state.value.selectedCategory,
            onSelect = remember(viewModel) { viewModel::onCategorySelect },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }
}
