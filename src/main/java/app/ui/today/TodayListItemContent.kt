/*
 * Picks the card for a Today list item from observed state. A selected meal id of 0 shows
 * PlanNotStartedCard with two start actions. Any other id shows PhaseCard, filled from the
 * remaining states. Only the states read in the active branch subscribe this item to
 * recomposition.
 */
package app.ui.today

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.prirozo.app.data.session.UserSession
import com.prirozo.app.ui.today.TodayViewModel

@Composable
fun LazyItemScope.TodayListItemContent(
    viewModel: TodayViewModel,
    onClick: () -> Unit,
    selectedMealIdState: State<Long>,
    selectedRecordState: State<UserSession?>,
    isEditingState: State<Boolean>,
    countState: State<Int>,
    titleState: State<String>,
    tileState: State<Pair<Int, Int>?>,
    subtitleState: State<String?>,
    dayCountState: State<Int>,
    itemsState: State<List<String>>
) {
    val selectedMealId = selectedMealIdState.value
    if (selectedMealId == 0L) {
        val selectedRecord = selectedRecordState.value
        // Keying on the record drops the remembered actions and any state inside the card whenever
        // the record changes.
        key(selectedRecord) {
            val isEditing = isEditingState.value
            PlanNotStartedCard(
                isEditing,
                remember(viewModel, selectedRecord) { StartPlanAction(viewModel, selectedRecord, 0) } as () -> Unit,
                remember(viewModel, selectedRecord) { StartPlanAction(viewModel, selectedRecord, 1) } as () -> Unit
            )
        }
    } else {
        PhaseCard(
            countState.value,
            titleState.value,
            tileState.value,
            subtitleState.value,
            dayCountState.value,
            itemsState.value,
            onClick,
            remember(viewModel) { viewModel::confirmChallenge }
        )
    }
}
