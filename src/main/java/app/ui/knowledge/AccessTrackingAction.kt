/*
 * Re-checks access for the loaded article; does nothing before loading.
 */
package app.ui.knowledge

import com.prirozo.app.ui.knowledge.ArticleDetailViewModel

internal suspend fun ArticleDetailViewModel.AccessTrackingAction() {
    loadedArticle?.let { article ->
        updateAccess(article)
    }
}
