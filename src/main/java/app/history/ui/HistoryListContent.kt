package app.history.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.prirozo.app.UiLambdaDispatcher
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.ui.history.DayCard
import com.prirozo.app.ui.history.LogHistoryViewModel
import com.prirozo.app.ui.history.LogListItem

/**
 * The history list that LogHistoryContent hands its LazyColumn: one card per day, keyed by the
 * day, a tap on an entry opens it and a swipe deletes it, then the closing gap.
 */
class HistoryListContent(
    private val historyState: State<HistoryUiState>,
    private val viewModel: LogHistoryViewModel,
    private val onMealClick: (LogListItem) -> Unit,
    private val onSymptomClick: (LogListItem) -> Unit,
    private val onBowelClick: (LogListItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(historyState.value.days, key = UiLambdaDispatcher(27) as (DayLog) -> Any) { day ->
            DayCard(
                day,
                onMealClick, { meal: MealLogEntity -> viewModel.deleteMeal(meal.id) },
                onSymptomClick, { symptom: DormeToEntity -> viewModel.deleteSymptom(symptom.id) },
                onBowelClick, { bowel: BowelLogEntity -> viewModel.deleteBowel(bowel.id) }
            )
        }
        scope.item { SpacerItemLambda(this) }
    }
}
