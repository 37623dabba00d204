package app.ui.food

import com.prirozo.app.data.model.FodmapFood

/**
 * Screen state for food search; selectedFood and activeGroupId may be null.
 */
data class FoodSearchUiState(
    val isLoading: Boolean,
    val query: String,
    val selectedCategory: String,
    val categories: List<String>,
    val results: List<FodmapFood>,
    /** Shuffled pool of up to 20 foods. */
    val randomSuggestions: List<FodmapFood>,
    val selectedFood: FodmapFood?,
    val activeGroupId: String?,
    val currentPhase: String,
    val phaseFilterOn: Boolean,
    val personalVerdicts: Map<String, String>,
)
