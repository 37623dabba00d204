package app.ui.food

import app.i18n.localize
import com.prirozo.app.ui.food.AIFoodQueryViewModel
import kotlinx.coroutines.flow.update

internal class FoodMapLoader(
    private val vm: AIFoodQueryViewModel,
) {
    suspend fun load() {
        // On a failure the previous map is kept and the error is shown.
        runCatching {
            // Keyed by id, so when two foods share an id the last one loaded wins.
            vm.foodMap = vm.contentRepository
                .loadFodmapFoods()
                .associateBy { it.id }
        }.onFailure { vm._state.update { it.copy(errorMessage = localize("加载失败，请稍后重试")) } }
    }
}
