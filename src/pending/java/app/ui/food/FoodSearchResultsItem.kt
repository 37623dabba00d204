package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lazy.ChartLambda

class FoodSearchResultsItem(val viewModel: FoodSearchViewModel, val state: State<FoodSearchUiState>) {
    /**
     * state.value is read during composition, so a new category list or selection recomposes this
     * item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The selection callback is remembered per viewModel, so recomposition does not recreate
        // it.
        categoryIconGrid(
            categories = state.value.categories,
            selectedCategory = state.value.selectedCategory,
            onCategorySelected = remember(viewModel) { ChartLambda(viewModel, 11) },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }
}
