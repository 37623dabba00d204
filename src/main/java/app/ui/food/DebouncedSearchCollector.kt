package app.ui.food

import androidx.lifecycle.viewModelScope
import com.prirozo.app.ui.food.FoodSearchViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Collects the search query of [FoodSearchViewModel] with a 200 ms debounce.
 */
@OptIn(FlowPreview::class)
internal class DebouncedSearchCollector(private val viewModel: FoodSearchViewModel) {

    fun collectDebouncedSearch() {
        viewModel.viewModelScope.launch {
            try {
                // A search runs only after the query stays unchanged for 200 ms. Any exception
                // ends collection for good, so later queries are not searched.
                viewModel._queryFlow.debounce(200L)
                    .collect { query -> viewModel.applyFilter(query, viewModel.state.value.selectedCategory) }
            } catch (e: Exception) {
                // errors from the query flow are ignored
            }
        }
    }

}
