/*
 * Runs the FODMAP food search screen: it keeps the full food list and derives a filtered results
 * list from the query, the category, and an optional phase filter, all in one FoodSearchUiState
 * flow. The init block starts collectors that reload foods on language change, apply the debounced
 * query, follow challenge state, and load trigger groups. applyFilter reads allFoods and the
 * current state, so each input change reruns it, except typing, which only feeds _queryFlow for
 * the debounced collector.
 */
package com.prirozo.app.ui.food

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.food.ChallengeFlowCollector
import app.ui.food.FodmapRules
import app.ui.food.DebouncedSearchCollector
import app.ui.food.FoodSearchUiState
import app.ui.food.LoadFoodsCall
import app.i18n.CollectLanguageLambda
import app.i18n.LanguageManager
import diet.fodmap.FodmapCatalog
import diet.fodmap.FodmapGroup
import diet.fodmap.FodmapLookup
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FoodSearchViewModel @Inject constructor(
    internal val repo: ContentRepository,
    internal val challengeRepo: ChallengeRepository
) : ViewModel() {

    /**
     * Starts with isLoading true until the loader fills the list.
     */
    internal val _state = MutableStateFlow(FoodSearchUiState(isLoading = true))
    val state = _state.asStateFlow()

    /**
     * Replaced by the loader; applyFilter and shuffleRandom both read it.
     */
    internal var allFoods: List<FodmapFood> = emptyList()
    internal val _queryFlow = MutableStateFlow("")

    init {
        // Load foods, again whenever the language changes.
        viewModelScope.launch(block = CollectLanguageLambda { LoadFoodsCall(this@FoodSearchViewModel)() })

        // Debounced search
        DebouncedSearchCollector(this).collectDebouncedSearch()

        // The challenge's active group, verdicts and phase
        ChallengeFlowCollector(this).collectChallengeState()

        // Collect trigger groups
        viewModelScope.launch {
            // observeTriggerGroups emits the catalog once, so this collect sets triggers a single
            // time and then ends.
            repo.observeTriggerGroups().collect { groups ->
                _state.value = _state.value.copy(triggers = groups)
            }
        }
    }

    /** The challenge's active group, its verdicts (per group) and the phase; the list is filtered again for the phase. */
    internal fun onChallengeStateChanged(state: Triple<String?, Map<String, String>, String>) {
        // Per-group verdicts are converted to levels. The phase feeds the phase filter, so the
        // results are recomputed right away.
        _state.update { it.copy(activeGroupId = state.first, personalVerdicts = FodmapLookup.levelsFor(state.second), currentPhase = state.third) }
        applyFilter(_state.value.query, _state.value.selectedCategory)
    }

    fun onQueryChange(q: String) {
        _state.update { it.copy(query = q) }
        // The visible query updates at once, while filtering waits for the debounced flow.
        _queryFlow.value = q
    }

    fun onCategorySelect(cat: String) {
        _state.update { it.copy(selectedCategory = cat) }
        applyFilter(_state.value.query, cat)
    }

    fun onFoodSelect(food: FodmapFood?) {
        _state.update { it.copy(selectedFood = food) }
    }

    fun clearSelection() {
        _state.update { it.copy(selectedFood = null) }
    }

    fun shuffleRandom() {
        if (allFoods.isEmpty()) return
        // Up to 20 random foods; with an empty list the old suggestions stay.
        _state.update { it.copy(randomSuggestions = allFoods.shuffled().take(20)) }
    }

    fun togglePhaseFilter() {
        _state.update { it.copy(phaseFilterOn = !it.phaseFilterOn) }
        applyFilter(_state.value.query, _state.value.selectedCategory)
    }

    internal fun applyFilter(query: String, category: String) {
        val s = _state.value
        // null turns off the phase check.
        val phaseLevels = if (s.phaseFilterOn) FodmapRules.levelsForPhase(s.currentPhase) else null
        // Example: query "tea" matches a name or any alias, ignoring case; "全部" matches every
        // category. A food with phaseRisk "moderate" passes when the phase levels contain "mid".
        val r = allFoods.filter { f ->
            (query.isBlank() || f.name.contains(query, true) || f.aliases.any { it.contains(query, true) }) &&
            (category == "全部" || f.category == category) &&
            // "moderate" 与阶段等级里的 "mid" 视为同一级
            (phaseLevels == null || (if (f.phaseRisk == "moderate") "mid" else f.phaseRisk) in phaseLevels)
        }
        // The phase settings come from the snapshot s, while the query and category come from the
        // arguments.
        _state.update { it.copy(results = r) }
    }
}

/** The FODMAP groups a food's triggers are matched against. */
private fun ContentRepository.observeTriggerGroups(): Flow<List<FodmapGroup>> = flowOf(FodmapCatalog.groups)
