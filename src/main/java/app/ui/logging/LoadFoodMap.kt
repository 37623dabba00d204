package app.ui.logging

import com.prirozo.app.ui.logging.MealDashboardViewModel

class LoadFoodMap(
    private val viewModel: MealDashboardViewModel,
) {
    suspend operator fun invoke() {
        val foods = this.viewModel.contentRepository.loadFodmapFoods()
        // Index the foods by their id, keeping load order
        val linkedHashMap = foods.associateBy { it.id }

        // Replaces the whole map; with duplicate ids, the later food wins.
        this.viewModel._foodMap = linkedHashMap
    }
}
