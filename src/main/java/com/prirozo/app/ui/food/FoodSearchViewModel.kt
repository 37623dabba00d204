package com.prirozo.app.ui.food

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.food.FodmapRules
import app.ui.food.FoodSearchUiState
import app.i18n.LanguageManager
import diet.fodmap.FodmapCatalog
import diet.fodmap.FodmapGroup
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Filters the FODMAP food list by text, category and, optionally, the current phase's allowed
 * levels.
 */
@HiltViewModel
class FoodSearchViewModel @Inject constructor(
    private val repo: ContentRepository,
    private val challengeRepo: ChallengeRepository
) : ViewModel() {

    /**
     * Stays loading until the first food list is emitted.
     */
    private val _state = MutableStateFlow(FoodSearchUiState(isLoading = true))
    val state = _state.asStateFlow()

    private var allFoods: List<FodmapFood> = emptyList()
    private val _queryFlow = MutableStateFlow("")

    init {
        // Load foods
        viewModelScope.launch {
            repo.observeFoods().collect { foods ->
                allFoods = foods
                // Foods without a category add no entry, and each category appears once in sorted
                // order.
                val cats = foods.mapNotNull { it.category }.distinct().sorted()
                _state.value = _state.value.copy(
                    isLoading = false,
                    categories = cats,
                    randomSuggestions = foods.shuffled().take(20)
                )
                // Each new food list is filtered again with the current query and category.
                applyFilter(_queryFlow.value, _state.value.selectedCategory)
            }
        }

        // Debounced search
        viewModelScope.launch {
            _queryFlow
                .debounce(300)
                .collect { q -> applyFilter(q, _state.value.selectedCategory) }
        }

        // Collect trigger groups
        viewModelScope.launch {
            repo.observeTriggerGroups().collect { groups ->
                _state.value = _state.value.copy(triggers = groups)
            }
        }
    }

    fun onQueryChange(q: String) {
        _state.update { it.copy(query = q) }
        _queryFlow.value = q
    }

    fun onCategorySelect(cat: String) {
        _state.update { it.copy(selectedCategory = cat) }
        // A category change filters at once, without the debounce.
        applyFilter(_state.value.query, cat)
    }

    fun onFoodSelect(food: FodmapFood?) {
        _state.update { it.copy(selectedFood = food) }
    }

    fun clearSelection() {
        _state.update { it.copy(selectedFood = null) }
    }

    fun shuffleRandom() {
        // Does nothing until foods have loaded.
        if (allFoods.isEmpty()) return
        _state.update { it.copy(randomSuggestions = allFoods.shuffled().take(20)) }
    }

    fun togglePhaseFilter() {
        _state.update { it.copy(phaseFilterOn = !it.phaseFilterOn) }
        applyFilter(_state.value.query, _state.value.selectedCategory)
    }

    private fun applyFilter(query: String, category: String) {
        val s = _state.value
        // Null means no phase limit. Otherwise only foods whose risk level is allowed in the
        // current phase remain.
        val phaseLevels = if (s.phaseFilterOn) FodmapRules.levelsForPhase(s.currentPhase) else null
        val r = allFoods.filter { f ->
            (query.isBlank() || f.name.contains(query, true) || f.aliases.any { it.contains(query, true) }) &&
            (category == "全部" || f.category == category) &&
            // "moderate" 与阶段等级里的 "mid" 视为同一级
            (phaseLevels == null || (if (f.phaseRisk == "moderate") "mid" else f.phaseRisk) in phaseLevels)
        }
        _state.update { it.copy(results = r) }
    }
}

/** The food list in the current language, loaded again whenever the language changes. */
private fun ContentRepository.observeFoods(): Flow<List<FodmapFood>> =
    LanguageManager.languageFlow.map { loadFodmapFoods() }

/** The FODMAP groups a food's triggers are matched against. */
private fun ContentRepository.observeTriggerGroups(): Flow<List<FodmapGroup>> = flowOf(FodmapCatalog.groups)
