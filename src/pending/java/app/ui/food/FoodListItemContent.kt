package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prirozo.app.data.model.FodmapFood

/**
 * One row of the food list followed by an inset divider.
 */
@Composable
internal fun LazyItemScope.FoodListItemContent(
    food: FodmapFood,
    viewModel: FoodSearchViewModel,
    state: State<FoodSearchUiState>,
) {
    // Keyed on food so a reused row never selects a stale food.
    val onClick = remember(viewModel, food) { { viewModel.selectFood(food) } }
    // Reading state.value here makes the row recompose when the phase, group or verdicts change.
    foodRow(
        food = food,
        onClick = onClick,
        inPhaseScope = food.matchesTrigger(
            selectedPhase = state.value.currentPhase,
            selectedGroupId = state.value.activeGroupId,
        ),
        activeVerdict = findMatchingVerdict(food, state.value),
    )
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}
