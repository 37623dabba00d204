/*
 * Finds the article whose id matches articleId, stores it, refreshes access and logs an open
 * event, or publishes an error state.
 */
package app.ui.knowledge

import com.prirozo.app.ui.knowledge.ArticleDetailViewModel

internal suspend fun ArticleDetailViewModel.LoadArticleAction() {
    // Catches load failures so they become an ErrorState instead of escaping the coroutine.
    val result = runCatching {
        repo.loadArticles().firstOrNull { it.id == articleId }
    }
    result.onFailure { error ->
        _state.value = ErrorState(error.message ?: "Unknown error")
    }.onSuccess { article ->
        if (article == null) {
            _state.value = ErrorState("Article not found")
        } else {
            // Stored before updateAccess so later access re-checks have an article.
            loadedArticle = article
            updateAccess(article)
            contentAnalytics.trackContent("article_open", article.id, article.title, "article", null)
        }
    }
}
