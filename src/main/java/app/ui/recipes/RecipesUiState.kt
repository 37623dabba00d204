package app.ui.recipes

/** State of the recipe list: loading, the list (RecipeListState), or an error (UiErrorState). */
sealed interface RecipesUiState {
    object Loading : RecipesUiState

    sealed interface Content : RecipesUiState
}

/** The loading state, under the name the view model's loaders use. */
val RecipesUiLoading: RecipesUiState get() = RecipesUiState.Loading
