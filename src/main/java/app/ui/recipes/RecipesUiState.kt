package app.ui.recipes

/** State of the recipe list: loading, the list, or an error. */
sealed interface RecipesUiState

object RecipesUiLoading : RecipesUiState
