/*
 * Feeds FoodDetailContent the selected food, the state's current phase, a verdict looked up from
 * the state, and a click handler that ends the selection.
 */
package app.ui.food

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.ui.food.FoodSearchViewModel

/**
 * Content of the food detail bottom sheet.
 */
@Composable
internal fun ColumnScope.FoodDetailSheetContent(
    selectedFood: FodmapFood,
    viewModel: FoodSearchViewModel,
    onSelectLevelAndClose: (FodmapFood) -> Unit,
    state: State<FoodSearchUiState>,
) {
    val phase = state.value.currentPhase
    // Remembered per view model, callback and food, so the same lambda is reused across
    // recompositions. The selection is cleared before the callback receives the food.
    val onSelectLevel = remember(viewModel, onSelectLevelAndClose, selectedFood) {
        {
            viewModel.clearSelection()
            onSelectLevelAndClose(selectedFood)
        }
    }
    FoodDetailContent(
        food = selectedFood,
        phase = phase,
        onClick = onSelectLevel,
        verdict = findMatchingVerdict(selectedFood, state.value),
    )
    Spacer(modifier = Modifier.height(32.dp))
}
