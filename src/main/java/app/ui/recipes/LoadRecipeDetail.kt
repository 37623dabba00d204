/*
 * Finds the recipe with this recipeId among all loaded recipes and publishes success or an error
 * to the state.
 */
package app.ui.recipes

import com.prirozo.app.ui.recipes.RecipeDetailViewModel

internal suspend fun RecipeDetailViewModel.loadRecipeDetail() {
    runCatching {
        // firstOrNull keeps the first match, so an empty list gives null and ends in the not-found
        // error.
        repo.loadRecipes().firstOrNull { recipe -> recipe.id == recipeId }
    }.onSuccess { recipe ->
        _state.value = if (recipe == null) {
            RecipeLoadError("Recipe not found")
        } else {
            RecipeLoadSuccess(recipe)
        }
    }.onFailure { error ->
        _state.value = RecipeLoadError(error.message ?: "Unknown error")
    }
}
