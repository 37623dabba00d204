package app.ui.food

import com.prirozo.app.ui.food.AIFoodQueryViewModel

internal class FoodMapLoader(
    private val vm: AIFoodQueryViewModel,
) {
    suspend fun load() {
        // Failures are ignored; the previous map is kept.
        runCatching {
            // Keyed by id, so when two foods share an id the last one loaded wins.
            vm.foodMap = vm.contentRepository
                .loadFodmapFoods()
                .associateBy { it.id }
        }
    }
}
