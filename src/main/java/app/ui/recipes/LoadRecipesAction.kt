/*
 * Reloads the recipe list into the view model's state. It keeps the previous filters, shows
 * loading, then reads the phase, tolerated subtypes and favorites before loading recipes. A result
 * or error is published only while requestId still equals LanguageManager.localeVersion. Otherwise
 * the call returns and the state stays on loading.
 */
package app.ui.recipes

import app.i18n.LanguageManager
import app.i18n.Localizer
import com.prirozo.app.ui.recipes.RecipesViewModel
import kotlinx.coroutines.flow.first

class LoadRecipesAction(
    private val viewModel: RecipesViewModel,
    private val requestId: Long
) {
    suspend operator fun invoke() {
        // Captured before the loading state replaces it, so the category, search and toggles
        // survive the reload.
        val current = viewModel._state.value as? RecipeListState
        viewModel._state.value = RecipesUiLoading
        val currentPhase = viewModel.challengeRepository.currentPhase.first()
        // Keeps only verdict keys whose value is exactly "tolerated".
        val toleratedSubtypes = viewModel.challengeRepository.challengeUpdates.first().verdicts.filterValues { it == "tolerated" }.keys
        val favoriteIds = viewModel.authRepository.userPreferencesFlow.first()
        // Load failures are caught here instead of thrown, and become UiErrorState below.
        val result = runCatching {
            viewModel.repo.loadRecipes()
        }
        result.getOrNull()?.let { recipes ->
            if (requestId != LanguageManager.localeVersion) {
                return
            }
            viewModel._state.value = RecipeListState(
                all = recipes,
                categories = recipes.map { it.category }.distinct(),
                selectedCategory = current?.selectedCategory,
                searchQuery = current?.searchQuery.orEmpty(),
                phaseFilterEnabled = current?.phaseFilterEnabled ?: true,
                currentPhase = currentPhase,
                toleratedSubtypes = toleratedSubtypes,
                favoriteIds = favoriteIds,
                showFavoritesOnly = current?.showFavoritesOnly ?: false
            )
            return
        }
        result.exceptionOrNull()?.let { error ->
            if (requestId != LanguageManager.localeVersion) {
                return
            }
            // A null exception message falls back to a localized default text.
            viewModel._state.value = UiErrorState(error.message ?: Localizer.localize("未知错误"))
        }
    }
}
