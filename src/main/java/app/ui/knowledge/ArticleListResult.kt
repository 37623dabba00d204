/*
 * Holds a loaded knowledge hub's articles and filters, deriving the shown list.
 */
package app.ui.knowledge

import app.i18n.Localizer
import com.prirozo.app.data.model.Article

data class Success(
    val articles: List<Article>,
    val categories: List<String>,
    val selectedCategory: String?,
    val searchQuery: String,
) : KnowledgeHubState {

    val filteredArticles: List<Article>
        get() {
            // Unavailable articles are dropped first, then a set category narrows the list.
            var list = articles.filter { it.isAvailable }
            selectedCategory?.let { cat -> list = list.filter { it.category == cat } }
            val q = searchQuery
            // A whitespace-only query also skips text matching.
            if (q.isBlank()) return list
            // Matches ignore case; a null label falls back to the localized category.
            return list.filter { article ->
                article.title.contains(q, ignoreCase = true) ||
                    article.summary.contains(q, ignoreCase = true) ||
                    (article.categoryLabel ?: Localizer.localize(article.category)).contains(q, ignoreCase = true)
            }
        }
}
