/*
 * Draws the body for one stage key produced by RecipesScreenContent. It shows a five-row skeleton
 * for loading, a centred message for error, and the recipe list otherwise. It is declared on
 * AnimatedContentScope, so it can only be called inside an animated content block. The key carries
 * no data, so uiState is read again here to get the message or the list. In the content branch,
 * ViewModel methods are wired as callbacks into RecipesContent.
 */
package app.ui.recipes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.ui.components.SereneLoadingSkeleton
import com.prirozo.app.ui.recipes.RecipesViewModel

@Composable
fun AnimatedContentScope.RecipesStageContent(
    stage: String,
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
    // Any key other than loading or error falls to the else branch, which then draws only if the
    // state really is a list.
    when (stage) {
        "loading" -> SereneLoadingSkeleton(
            contentPadding = padding,
            showHeader = false,
            rowCount = 5,
        )

        "error" -> {
            // While an outgoing error frame fades out, the state may already have changed. In that
            // case as? yields null instead of throwing, and the Elvis fallback leaves the text
            // blank.
            val msg = (uiState.value as? UiErrorState)?.message ?: ""
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = msg,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

        else -> {
            // The check is on RecipeListState, not RecipesUiState.Content. If the state has moved
            // on, for example to Loading while this content frame fades out, the cast gives null
            // and nothing is drawn.
            val content = uiState.value as? RecipeListState
            if (content != null) {
                // Reading the set here turns it into a plain value for RecipesContent, and makes
                // this branch recompose whenever the favourite set changes.
                val favIds = favoriteIds.value
                // Both AI callbacks receive the same onAiEntry lambda, and retry calls
                // refreshUsage on the ViewModel.
                RecipesContent(
                    recipes = content,
                    padding = padding,
                    favorites = favIds,
                    onCategorySelect = viewModel::selectCategory,
                    onSearchChange = viewModel::onSearchQuery,
                    onRecipeClick = onRecipeClick,
                    onTogglePhaseFilter = viewModel::togglePhaseFilter,
                    onToggleFavorite = { viewModel.toggleFavorite(it) },
                    onToggleFavoritesOnly = viewModel::toggleShowFavoritesOnly,
                    onStartAiRecommend = onAiEntry,
                    onAiEntry = onAiEntry,
                    isMember = isLoadingMore.value,
                    usedCount = columns,
                    limitCount = scrollOffset,
                    quotaError = showFavoritesOnly.value,
                    usage = quotaUsage.value,
                    activeGroupName = selectedCategory.value,
                    onUpgrade = { phaseFilter.value = true },
                    onRetry = viewModel::refreshUsage,
                )
            }
        }
    }
}
