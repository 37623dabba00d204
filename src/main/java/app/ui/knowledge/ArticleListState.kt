package app.ui.knowledge

import com.prirozo.app.data.model.Article

/** The knowledge hub's article list: loading, the loaded catalogue with its filters, or an error. */
sealed interface ArticleListState {
    data object Loading : ArticleListState

    data class Success(
        val articles: List<Article>,
        val selectedCategory: String?,
        val categories: List<String>,
        val searchQuery: String,
    ) : ArticleListState

    data class Error(val message: String) : ArticleListState
}
