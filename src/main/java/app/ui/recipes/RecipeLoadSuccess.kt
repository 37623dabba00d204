/*
 * Success variant of RecipeDetailUiState wrapping a loaded Recipe, printed by toString as
 * Success(recipe=...).
 */
package app.ui.recipes

import com.prirozo.app.data.model.Recipe

data class RecipeLoadSuccess(val recipe: Recipe) : RecipeDetailUiState {
    override fun toString(): String = "Success(recipe=$recipe)"
}
