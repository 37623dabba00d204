/*
 * Holds the state of one recipe's detail screen, keyed by the "recipeId" argument that is read
 * once from SavedStateHandle. The state starts as RecipeLoading, and the init block launches
 * loadRecipeDetail in viewModelScope. isFavorite is derived separately by checking recipeId
 * against the user preferences flow, and toggleFavorite launches saveRecipeDetailPrefs.
 */
package com.prirozo.app.ui.recipes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.recipes.RecipeLoading
import app.ui.recipes.RecipeDetailUiState
import app.ui.recipes.loadRecipeDetail
import app.ui.recipes.saveRecipeDetailPrefs

@HiltViewModel
class RecipeDetailViewModel @Inject constructor(
    savedState: SavedStateHandle,
    internal val repo: ContentRepository,
    internal val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Construction fails with IllegalStateException when the argument is absent, so no instance
     * ever exists without an id.
     */
    internal val recipeId: String = savedState.get<String>("recipeId")
        ?: throw IllegalStateException("recipeId arg missing for RecipeDetailScreen")

    internal val _state = MutableStateFlow<RecipeDetailUiState>(RecipeLoading)
    val state: StateFlow<RecipeDetailUiState> = _state.asStateFlow()

    /**
     * This is false until the preferences flow first emits; WhileSubscribed(5_000) keeps the
     * upstream running for five seconds after the last collector leaves.
     */
    val isFavorite: StateFlow<Boolean> = authRepository.userPreferencesFlow
        .map { recipeId in it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        viewModelScope.launch {
            // Replaces the initial state with the loaded recipe, or an error.
            loadRecipeDetail()
        }
    }

    fun toggleFavorite() {
        viewModelScope.launch {
            saveRecipeDetailPrefs()
        }
    }
}
