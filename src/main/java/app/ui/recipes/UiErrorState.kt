/*
 * Error variant of RecipesUiState whose message the error stage displays; toString prints it as
 * Error(message=...).
 */
package app.ui.recipes

data class UiErrorState(val message: String) : RecipesUiState {
    override fun toString(): String = "Error(message=$message)"
}
