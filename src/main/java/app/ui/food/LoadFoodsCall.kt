/*
 * Loads every FODMAP food from the repository into the view model, then publishes the categories,
 * a random pool and the full results into its state and reapplies the current filter. allFoods is
 * assigned first because both the state update and applyFilter read it.
 */
package app.ui.food

import com.prirozo.app.ui.food.FoodSearchViewModel
import kotlinx.coroutines.flow.update

class LoadFoodsCall(private val viewModel: FoodSearchViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.allFoods = viewModel.repo.loadFodmapFoods()
            // Categories are distinct and sorted, with "全部" appended last; for example, foods in
            // ["veg","fruit","veg"] give ["fruit","veg","全部"].
            val categories = viewModel.allFoods.map { it.category }.distinct().sorted() + listOf("全部")
            // Shuffling a copy leaves allFoods in its loaded order; take(20) returns fewer items
            // when the list is shorter.
            val random = viewModel.allFoods.toMutableList().also { it.shuffle() }.take(20)
            viewModel._state.update { s ->
                val currentSelected = s.selectedFood
                // Re-resolve the selected food against the freshly loaded list.
                val refreshed =
                    if (currentSelected != null) {
                        // The match is by id, and if the food is no longer present the selection
                        // becomes null.
                        viewModel.allFoods.find { it.id == currentSelected.id }
                    } else {
                        null
                    }
                s.copy(
                    isLoading = false,
                    categories = categories,
                    results = viewModel.allFoods,
                    randomSuggestions = random,
                    selectedFood = refreshed,
                )
            }
            // The query and category are read after the update, so filtering starts again from the
            // full list.
            viewModel.applyFilter(viewModel._state.value.query, viewModel._state.value.selectedCategory)
        } catch (e: Exception) {
            // On any exception only the loading flag is cleared, and earlier results stay in
            // place.
            viewModel._state.update { it.copy(isLoading = false) }
        }
    }
}
