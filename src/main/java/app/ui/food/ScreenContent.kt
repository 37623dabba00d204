/*
 * Builds lazy-list content and event callbacks. ScreenContent lays out a chat list from
 * AIFoodUiState. FoodSearchContent chooses its search rows by reading FoodSearchUiState through
 * State. The private helpers tie a Lifecycle observer to audio preparation and build callbacks
 * that write picked foods and mood choices into Compose state and view models.
 */
package app.ui.food

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.i18n.Localizer
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.remote.ArticleAudioScope
import com.prirozo.app.ui.food.FoodSearchViewModel
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.today.TodayViewModel

/**
 * The welcome and loading rows have fixed keys and messages are keyed by id, so ids must be unique
 * within messages or the lazy list throws.
 */
internal fun LazyListScope.ScreenContent(
    state: AIFoodUiState,
    onAction: (String) -> Unit,
    selection: MutableState<String?>,
    loadingStep: MutableIntState,
) {
    if (state.messages.isEmpty()) {
        item(key = "welcome") { IntroMessageContent() }
    }
    items(state.messages, key = { it.id }) { message ->
        MessageBubble(message, onAction, selection)
    }
    // The loading row follows the messages whenever isLoading is set, so with no messages the
    // welcome and loading rows appear together.
    if (state.isLoading) {
        item(key = "loading") { app.ui.challenge.ContentLambda(loadingStep, 1)(this) }
    }
}

/**
 * The title, bar, surface and results rows are always emitted. After them exactly one branch runs:
 * a placeholder while loading, the browse list when the query is blank and the category equals the
 * fixed escaped string, an empty-result row, or the plain results.
 */
internal fun LazyListScope.FoodSearchContent(
    onSearchClick: () -> Unit,
    viewModel: FoodSearchViewModel,
    uiState: State<FoodSearchUiState>,
    onGuideClick: () -> Unit,
) {
    searchTitleItem()
    item { FoodSearchBarItem(onSearchClick, viewModel, uiState).invoke(this) }
    item { FoodSearchSurfaceItem(onGuideClick).invoke(this) }
    item { FoodSearchResultsItem(viewModel, uiState).invoke(this) }
    // The filter section appears only when FodmapRules returns levels for the current phase.
    if (FodmapRules.levelsForPhase(uiState.value.currentPhase) != null) {
        item { ResultsPhaseFilterSection(viewModel, uiState) }
    }
    if (uiState.value.isLoading) {
        item { FoodComposableSingletons2.foodListPlaceholder(currentComposer, 0) }
    } else if (uiState.value.query.isBlank() && uiState.value.selectedCategory == "\u5168\u90e8") {
        item { FoodCountHeader(uiState) }
        var foods = uiState.value.results
        // Filtering needs both the toggle to be on and non-null levels for the phase; otherwise
        // every result is listed.
        val allowedRisks = if (uiState.value.phaseFilterOn) {
            FodmapRules.levelsForPhase(uiState.value.currentPhase)
        } else {
            null
        }
        if (allowedRisks != null) {
            foods = foods.filter { food ->
                // 阶段等级里中等风险记作 "mid"
                var risk = food.phaseRisk
                // Example: a food with phaseRisk "moderate" is checked as "mid" and kept when the
                // allowed levels contain "mid"; all other values are checked as written.
                if (risk == "moderate") {
                    risk = "mid"
                }
                allowedRisks.contains(risk)
            }
        }
        items(foods, key = { it.id }) { food ->
            FoodListItemContent(food, viewModel, uiState)
        }
        item { FoodSearchSpacer(this) }
    } else if (uiState.value.results.isEmpty()) {
        item { EmptySearchResult(uiState) }
    } else {
        item { FoodCountHeader(uiState) }
        val results = uiState.value.results
        items(results, key = { it.id }) { food ->
            FoodListItemContent(food, viewModel, uiState)
        }
        item { FoodSearchSpacer(this) }
    }
}

/**
 * Calls prepare(scope) from the observer on each ON_START, and also directly at setup if the
 * lifecycle is already at least STARTED. A null scope skips both calls.
 */
private fun DisposableEffectScope.observeArticleAudio(
    lifecycle: Lifecycle,
    scope: ArticleAudioScope?,
    viewModel: ArticleAudioViewModel,
    activity: Activity,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START && scope != null) {
            viewModel.prepare(scope)
        }
    }
    lifecycle.addObserver(observer)
    if (lifecycle.currentState >= Lifecycle.State.STARTED && scope != null) {
        viewModel.prepare(scope)
    }
    // Removing the observer on dispose stops it from calling prepare after the effect leaves
    // composition or restarts.
    return onDispose {
        lifecycle.removeObserver(observer)
    }
}

/**
 * The callback appends the picked name to the trimmed text with one space, or uses the name alone
 * when the text is blank. It then records the id, maps phaseRisk high or moderate to high or mid
 * and anything else to low, and clears the food query. Example: text " rice " plus food "oat"
 * gives "rice oat".
 */
private fun onFoodPicked(
    selectedIds: SnapshotStateList<String>,
    viewModel: LoggingViewModel,
    foodText: MutableState<String>,
    riskLevel: MutableState<String>,
): (FodmapFood) -> Unit = { food ->
    val current = foodText.value.trim().toString()
    foodText.value = if (current.isBlank()) food.name else "$current ${food.name}"
    val id = food.id
    if (!selectedIds.contains(id)) {
        // The contains check keeps selectedIds free of duplicates when a food is picked twice,
        // though its name is still appended again.
        selectedIds.add(food.id)
    }
    riskLevel.value = when (food.phaseRisk) {
        "high" -> "high"
        "moderate" -> "mid"
        else -> "low"
    }
    viewModel.updateFoodQuery("")
}

/**
 * Tapping the selected mood again sets it to 0 and clears the label to null. Values 1 to 5 map to
 * fixed localized labels and any other positive value maps to an empty string. In every case the
 * new mood is persisted along with the current stressLevel.
 */
private fun onMoodSelected(
    viewModel: TodayViewModel,
    mood: MutableIntState,
    moodLabel: MutableState<String?>,
    stressLevel: MutableIntState,
): (Int) -> Unit = { selected ->
    // 再次点击已选中的心情时取消选择
    val value = if (mood.intValue == selected) 0 else selected
    mood.intValue = value
    moodLabel.value = if (value > 0) {
        when (value) {
            1 -> Localizer.localize("\u597d\u96be\u8fc7\u4e86 \ud83d\ude23")
            2 -> Localizer.localize("\u4e0d\u5f00\u5fc3 \ud83d\ude15")
            3 -> Localizer.localize("\u5fc3\u60c5\u4e00\u822c\u4e86 \ud83d\ude10")
            4 -> Localizer.localize("\u8fd8\u4e0d\u9519 \ud83d\ude42")
            5 -> Localizer.localize("\u592a\u5f00\u5fc3\u4e86 \ud83d\ude04")
            else -> ""
        }
    } else {
        null
    }
    viewModel.persistMoodStress(stressLevel.intValue, value)
}
