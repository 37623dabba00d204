/*
 * Error variant of RecipeDetailUiState carrying a message, printed by toString as
 * Error(message=...).
 */
package app.ui.recipes

data class RecipeLoadError(val message: String) : RecipeDetailUiState {
    override fun toString(): String = "Error(message=$message)"
}
