/*
 * Fills a lazy list with the sections of the today screen, in the order the scope.item calls run.
 * Each section gets its share of the constructor's states and callbacks, and the wildcard State<*>
 * fields are cast to concrete types where they are handed on. Three sections depend on values read
 * while the list is built, from uiState, summaryState and lastSyncState, so the list holds between
 * five and eight items.
 */
package app.ui.today

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import session.UserSession
import app.challenge.RecipeEntryMarker
import app.challenge.VisibleState
import app.ui.achievements.ItemContentLambda
import app.ui.assessment.ScreenContentLambda
import app.ui.knowledge.ScreenSlotLambda
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import com.prirozo.app.ui.today.TodayViewModel

/**
 * Implementing (LazyListScope) -> Unit lets an instance stand wherever a lazy list content builder
 * is expected.
 */
class TodayLazyContent(
    val uiState: State<TodayUiState?>,
    val viewModel: TodayViewModel,
    val bannerVisible: MutableState<Boolean>,
    val summaryState: State<RecipeEntryMarker?>,
    val onSummaryAction: () -> Unit,
    val onRecordAction: () -> Unit,
    val streakState: State<*>,
    val tabState: State<*>,
    val weightState: State<*>,
    val sleepState: State<*>,
    val moodState: State<*>,
    val stressState: State<*>,
    val waterState: State<*>,
    val mealState: State<*>,
    val exerciseState: State<*>,
    val coachmarkViewModel: HomeCoachmarkViewModel?,
    val onCoachmarkAction: () -> Unit,
    val onCoachmarkDismiss: (Any?) -> Unit,
    val onTileAction: () -> Unit,
    val tilesState: State<*>,
    val onTileToggle: (Any?) -> Unit,
    val onTileLongPress: () -> Unit,
    val symptomLogsState: State<*>,
    val remindersState: State<*>,
    val selectedDayIndex: MutableIntState,
    val dayCountState: MutableIntState,
    val noticeState: MutableState<*>,
    val onNoticeShow: () -> Unit,
    val onNoticeHide: () -> Unit,
    val onSaveAction: () -> Unit,
    val onDeleteAction: () -> Unit,
    val lastSyncState: State<String>,
    val errorState: State<*>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val state = uiState.value
        if (state != null) {
            scope.item { ScreenContentLambda(state, viewModel, bannerVisible, 11)() }
        }

        val summary = summaryState.value
        // Only a VisibleState summary adds this item. Null, or any other RecipeEntryMarker, leaves
        // the summary section out.
        if (summary is VisibleState) {
            scope.item { ScreenContentLambda(summary, viewModel, onSummaryAction, 12)() }
        }

        // Each State<*> must really hold the type it is cast to here, for example a Long in
        // streakState and a nullable Int pair in stressState.
        scope.item { TodayListItemContent(viewModel, onRecordAction, streakState as State<Long>, tabState as State<UserSession?>, weightState as State<Boolean>, sleepState as State<Int>, moodState as State<String>, stressState as State<Pair<Int, Int>?>, waterState as State<String?>, mealState as State<Int>, exerciseState as State<List<String>>) }

        scope.item { with(HomeMealCardItem(coachmarkViewModel, onCoachmarkAction, onCoachmarkDismiss, viewModel, onTileAction, tilesState as State<List<MealLogEntity>>)) { Content() } }

        // symptomLogsState, remindersState and noticeState are narrowed here, while
        // selectedDayIndex and dayCountState pass through unchanged as MutableIntState.
        scope.item { ScreenSlotLambda(viewModel, onTileToggle, onTileLongPress, symptomLogsState as State<DormeToEntity?>, remindersState as State<Int>, selectedDayIndex, dayCountState, noticeState as MutableState<String?>)(Unit) }

        scope.item { with(SymptomSectionItem(onNoticeShow, onNoticeHide, onSaveAction, onDeleteAction)) { Content() } }

        // A blank lastSyncState value, whether empty or whitespace only, adds no item.
        if (!lastSyncState.value.isBlank()) {
            scope.item { ItemContentLambda(lastSyncState, 22)(this) }
        }

        // Unlike the sync item, this item is added whatever errorState holds.
        scope.item { ItemContentLambda(errorState, 23)(this) }
    }
}
