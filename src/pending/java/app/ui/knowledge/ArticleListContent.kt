package app.ui.knowledge

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.prirozo.app.data.model.Article

/**
 * Builds the knowledge list in a fixed order: header, filters, recommendations, search, phase
 * items, results, unavailable items, range hint.
 */
private class ArticleListContent(
    private val state: ArticleListState,
    private val featured: List<Article>,
    private val suggestions: List<Article>,
    private val article: Article?,
    private val onCategorySelected: (String?) -> Unit,
    private val onArticleClick: (Article) -> Unit,
    private val sourceLabel: String?,
    private val onQueryChange: (String) -> Unit,
    private val expandedIds: Set<ArticleIdentity>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ArticleHeaderItem(state) }
        scope.item { CategoryFilterItem(state, onCategorySelected) }
        val normalizedQuery = state.searchQuery
        // Recommendations appear only in the unfiltered view: no category and a blank query.
        val showRecommendations = state.selectedCategory == null && normalizedQuery.isBlank()
        if (showRecommendations && featured.isNotEmpty()) scope.item { RecommendedHeaderItem(featured, onArticleClick) }
        if (showRecommendations && suggestions.isNotEmpty()) scope.item { SuggestedHeaderItem(suggestions, sourceLabel, onArticleClick) }
        scope.item { FilteredHeaderItem(state, onQueryChange) }
        if (showRecommendations && article != null) scope.item { PhaseContentItem(article, onArticleClick, expandedIds) }
        scope.item { PhaseActionItem(state) }
        val filtered = state.filteredArticles()
        // The empty placeholder shows only when nothing matches and every article is available.
        // Otherwise the unavailable section can still fill the list.
        if (filtered.isEmpty() && state.articles.all { it.isAvailable }) {
            scope.item { EmptyContent(state) }
            scope.item { ArticleRangeHint() }
            return
        }

        // Keys must be unique across this list and the unavailable list, since both share one
        // LazyList.
        scope.items(filtered, key = { it.listKey }) { entry ->
            ArticleListItem(entry, state, expandedIds, onArticleClick)
        }

        // Unavailable articles are listed only when no filter is applied.
        if (state.selectedCategory == null && normalizedQuery.isBlank()) {
            val unavailable = state.articles.filterNot { it.isAvailable }
            if (unavailable.isNotEmpty()) {
                scope.item { UnavailableHeaderItem() }
                scope.items(unavailable, key = { it.listKey }) { item ->
                    UnavailableArticleItem(item)
                }
            }
        }

        scope.item { ArticleRangeHint() }
    }
}
