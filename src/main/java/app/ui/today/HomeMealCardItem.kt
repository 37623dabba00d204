/*
 * Renders the Today list's meal card as a lazy-list item. It is a full-width Box that reports the
 * HOME_MEAL_CARD anchor to the optional coachmark view model and holds TodayMealSlotsCard, which
 * is fed from mealsState. Header, item and footer slots are passed straight through. Level edits
 * and quick logs are routed through MealLevelAction into TodayViewModel.
 */
package app.ui.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.prirozo.app.data.local.entity.MealLogEntity
import app.ui.components.CoachTooltipModel
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import app.ui.components.withAnchorReporter
import com.prirozo.app.ui.today.TodayViewModel

/**
 * 餐卡片 item：读取 mealsState，并记住 onMealLevelUpdate / onMealCreate 回调。
 */
class HomeMealCardItem(
    private val coachmarkViewModel: com.prirozo.app.ui.components.HomeCoachmarkViewModel?,
    private val headerSlot: () -> Unit,
    private val itemSlot: (String) -> Unit,
    private val viewModel: TodayViewModel,
    private val footerSlot: () -> Unit,
    private val mealsState: State<List<MealLogEntity>>,
) {
    @Composable
    fun LazyItemScope.Content() {
        Box(
            modifier = Modifier.fillMaxWidth()
                .withAnchorReporter(CoachTooltipModel.HOME_MEAL_CARD, coachmarkViewModel),
            contentAlignment = Alignment.TopStart,
        ) {
            val meals = mealsState.value
            // Keyed on viewModel, so both action objects survive recomposition and are rebuilt
            // only when the view model changes. Kind 0 updates a level; kind 1 quick-creates.
            val onLevelUpdate = remember(viewModel) { MealLevelAction(viewModel, 0) }
            val onMealCreate = remember(viewModel) { MealLevelAction(viewModel, 1) }
            // A null level from the card reaches updateMealLevel as an empty string, via orEmpty.
            TodayMealSlotsCard(
                logs = meals,
                onOpenMealLog = headerSlot,
                onOpenMeal = itemSlot,
                onLevelChange = { meal, level -> onLevelUpdate(meal.id, level.orEmpty()) },
                onQuickLog = onMealCreate,
                onOpenDetail = footerSlot,
            )
        }
    }
}
