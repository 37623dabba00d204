/*
 * Renders one food as a FoodRow whose click selects it in the view model. The row is flagged as a
 * personalized hit when the food matches the current phase and active group, and it shows any
 * matching verdict from the search state.
 */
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
import com.prirozo.app.ui.food.FoodSearchViewModel
import app.ui.food.FodmapRules.matchesTrigger

/**
 * One row of the food list followed by an inset divider.
 */
@Composable
internal fun LazyItemScope.FoodListItemContent(
    food: FodmapFood,
    viewModel: FoodSearchViewModel,
    state: State<FoodSearchUiState>,
) {
    // Keyed on the view model and the food, so each row keeps a stable click lambda between
    // recompositions.
    val onClick = remember(viewModel, food) { { viewModel.onFoodSelect(food) } }
    FoodRow(
        food = food,
        onClick = onClick,
        isPersonalizedHit = food.matchesTrigger(
            phase = state.value.currentPhase,
            group = state.value.activeGroupId,
        ),
        matchedVerdict = findMatchingVerdict(food, state.value),
    )
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}
