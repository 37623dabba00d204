/*
 * Builds the recipe screen's lazy list in a fixed order: search field, quota card,
 * tolerated-subtype surface, filter row and count header, then either an empty-result item or one
 * row per recipe, and a trailing spacer. Which optional items appear is decided from the
 * RecipeListState. The rows themselves come from the recipes parameter.
 */
package app.ui.recipes

import androidx.compose.foundation.lazy.LazyListScope
import com.prirozo.app.data.model.Recipe
import com.prirozo.app.data.remote.AIQuotaUsage

internal fun LazyListScope.recipeListContent(
    state: RecipeListState,
    recipes: List<Recipe>,
    onRecipeClick: (String) -> Unit,
    availableAiQuota: AIQuotaUsage?,
    onGoUpgrade: () -> Unit,
    onChallengeClick: () -> Unit,
    onToggleFilter: () -> Unit,
    onQueryChange: (String) -> Unit,
    onToggleFavorite: (String) -> Unit,
    onCategorySelect: (String?) -> Unit,
    toleratedSubtypes: Set<String>,
    currentPhase: String,
    phaseEnabled: Boolean,
    daysAfterPeak: Int,
    returnDays: Int,
    returnDetected: Boolean,
) {
    item {
        RecipeSearchFieldItem(
            state = state,
            onQueryChange = onQueryChange,
        )(this)
    }

    // The quota card shows only on the unfiltered view. A non-blank query or favorites-only mode
    // hides it.
    if (state.searchQuery.isBlank() && !state.showFavoritesOnly) {
        item {
            RecipeQuotaInfoItem(
                state = state,
                title = currentPhase,
                enabled = phaseEnabled,
                usedCount = daysAfterPeak,
                totalCount = returnDays,
                loading = returnDetected,
                quota = availableAiQuota,
                onClick = onGoUpgrade,
            )(this)
        }
    }

    // The surface is added only when at least one subtype is tolerated.
    if (toleratedSubtypes.isNotEmpty()) {
        item {
            RecipesSurfaceItem(selected = toleratedSubtypes).run { invoke() }
        }
    }

    item(
        content = { RecipeFilterItem(
            state = state,
            onClick = onChallengeClick,
            onReset = onToggleFilter,
            onChange = onCategorySelect,
        ).run { invoke() } }
    )

    // The count header and the empty-result item never appear together, since both depend on
    // filteredRecipes(). That function reruns the whole filter on each of the two calls.
    if (state.filteredRecipes().isNotEmpty()) {
        item { RecipeCountHeader(state) }
    }

    if (state.filteredRecipes().isEmpty()) {
        item {
            RecipesResultItem(
                state = state,
                onReset = onQueryChange,
            ).run { Content() }
        }
    } else {
        // Row keys are recipe ids, which Compose requires to be unique within the list. Each id
        // also gets its own content type, so a composition is only reused for the same recipe.
        items(
            count = recipes.size,
            key = { index -> recipes[index].id },
            contentType = { index ->
                val recipe = recipes[index]
                "recipe_${recipe.id}"
            },
            itemContent = { index ->
                LazyItemContent(
                    recipes = recipes,
                    index = index,
                    state = state,
                    onRecipeClick = onRecipeClick,
                    toleratedSubtypes = toleratedSubtypes,
                    onToggleFavorite = onToggleFavorite,
                )
            }
        )
    }

    item { RecipesSpacerItem(this) }
}
