/*
 * Holds the immutable state of the food search screen.
 */
package app.ui.food

import com.prirozo.app.data.model.FodmapFood
import diet.fodmap.FodmapGroup
import fodmap.FodmapTolerance

/**
 * The defaults describe the first screen: not loading, an empty query, category "全部", the
 * elimination phase and the phase filter off. Changes are made by copying, as LoadFoodsCall does
 * through _state.update.
 */
data class FoodSearchUiState(
    val isLoading: Boolean = false,
    val query: String = "",
    val selectedCategory: String = "全部",
    val categories: List<String> = emptyList(),
    val results: List<FodmapFood> = emptyList(),
    /** Shuffled pool of up to 20 foods. */
    val randomSuggestions: List<FodmapFood> = emptyList(),
    val selectedFood: FodmapFood? = null,
    val activeGroupId: String? = null,
    val currentPhase: String = "elimination",
    val phaseFilterOn: Boolean = false,
    val personalVerdicts: Map<String, FodmapTolerance> = emptyMap(),
    val triggers: List<FodmapGroup> = emptyList(),
)
