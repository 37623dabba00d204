package app.ui.knowledge

/** The article detail states: [ArticleDetailUiState] while loading, then [SuccessState] or [ErrorState]. */
sealed interface ArticleUiState

/** The loading state, before the article has been read. */
data object ArticleDetailUiState : ArticleUiState
