package app.ui.recipes

/** State of the recipe detail screen: loading, then the recipe or an error. */
sealed interface RecipeDetailUiState

object RecipeLoading : RecipeDetailUiState
