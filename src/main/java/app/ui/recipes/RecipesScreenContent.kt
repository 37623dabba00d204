/*
 * Maps the current RecipesUiState to one of three stage keys and cross-fades between them. The
 * body of each stage is handed to RecipesStageContent. All screen state arrives as Compose State
 * holders and is passed on unchanged. Their values are therefore read inside the animated child
 * rather than here. The one exception is uiState, which is read once to pick the stage.
 */
package app.ui.recipes

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.prirozo.app.ui.recipes.RecipesViewModel

@Composable
fun RecipesScreenContent(
    padding: PaddingValues,
    uiState: androidx.compose.runtime.State<RecipesUiState>,
    viewModel: RecipesViewModel,
    onRecipeClick: (String) -> Unit,
    columns: Int,
    scrollOffset: Int,
    favoriteIds: androidx.compose.runtime.State<Set<String>>,
    searchQuery: androidx.compose.runtime.MutableState<String>,
    isLoadingMore: androidx.compose.runtime.State<Boolean>,
    showFavoritesOnly: androidx.compose.runtime.State<Boolean>,
    quotaUsage: androidx.compose.runtime.State<com.prirozo.app.data.remote.AIQuotaUsage?>,
    selectedCategory: androidx.compose.runtime.State<String>,
    phaseFilter: androidx.compose.runtime.MutableState<Boolean>,
    onAiEntry: () -> Unit,
) {
    // The when has no else, so RecipesUiState must be sealed and these branches must cover every
    // subtype. Keying the animation on a string rather than on the state itself means a new
    // Content value keeps the same key and does not restart the fade.
    val stage = when (uiState.value) {
        RecipesUiState.Loading -> "loading"
        is UiErrorState -> "error"
        is RecipesUiState.Content -> "content"
    }
    // Fade-in and fade-out both use a medium-stiffness spring, so the outgoing and incoming stages
    // cross over on the same curve.
    AnimatedContent(
        targetState = stage,
        transitionSpec = { fadeIn(spring(stiffness = Spring.StiffnessMedium)) togetherWith fadeOut(spring(stiffness = Spring.StiffnessMedium)) },
        label = "recipesLoadState",
    ) { state ->
        RecipesStageContent(
            state, padding, uiState, viewModel, onRecipeClick,
            columns, scrollOffset, favoriteIds, searchQuery,
            isLoadingMore, showFavoritesOnly, quotaUsage,
            selectedCategory, phaseFilter, onAiEntry,
        )
    }
}
