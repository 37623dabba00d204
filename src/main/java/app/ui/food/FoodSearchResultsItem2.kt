/*
 * Renders the phase filter toggle for the search results list, reading the current phase and the
 * filter flag from the state's value and sending each toggle to the view model's
 * togglePhaseFilter.
 */
package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.prirozo.app.ui.food.FoodSearchViewModel
import app.ui.food.FoodSearchUiState

/** 搜索结果列表中的分期筛选开关项。 */
@Composable
internal fun ResultsPhaseFilterSection(
    viewModel: FoodSearchViewModel,
    uiState: State<FoodSearchUiState>,
) {
    // Reading uiState.value here subscribes this composable, so it recomposes when the phase or
    // the filter flag changes.
    PhaseFilterToggle(
        phase = uiState.value.currentPhase,
        isFiltered = uiState.value.phaseFilterOn,
        onToggle = viewModel::togglePhaseFilter,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
    )
}
