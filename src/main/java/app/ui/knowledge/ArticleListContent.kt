/*
 * Builds the knowledge hub's lazy list as a LazyListScope lambda. It emits header items, optional
 * recommendation sections, the filtered articles and, when no filter is set, a section of
 * unavailable articles, then a trailing spacer. Recommendations appear only with no category
 * selected and a blank query. When nothing matches and every article is available, an empty
 * placeholder replaces the rest.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import app.ui.theme.spacing
import com.prirozo.app.data.model.Article

internal class ArticleListContent(
    private val state: Success,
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
        scope.item(content = SearchTitleItem(state))
        scope.item { CategoryFilterItem(state, onCategorySelected) }
        val normalizedQuery = state.searchQuery
        // For example, selecting any category or typing "iron" hides the recently read, phase and
        // featured sections together.
        val showRecommendations = state.selectedCategory == null && normalizedQuery.isBlank()
        if (showRecommendations && featured.isNotEmpty()) scope.item { RecentlyReadSection(featured, onArticleClick, Modifier.padding(start = MaterialTheme.spacing.medium)) }
        if (showRecommendations && suggestions.isNotEmpty()) scope.item { PhaseRecommendationSection(suggestions, sourceLabel.orEmpty(), onArticleClick, Modifier.padding(horizontal = MaterialTheme.spacing.medium)) }
        scope.item { FilteredHeaderItem(state, onQueryChange) }
        // The featured card's expanded state comes from whether its id is in expandedIds.
        if (showRecommendations && article != null) scope.item { FeaturedArticleCard(article, article.id in expandedIds, { onArticleClick(article) }, Modifier.padding(horizontal = MaterialTheme.spacing.medium)) }
        scope.item { PhaseActionItem(state) }
        val filtered = state.filteredArticles
        // all is true for an empty article list, so an empty catalogue also shows the placeholder;
        // if any article is unavailable this falls through, leaving the unavailable section as the
        // only rows when no filter is active.
        if (filtered.isEmpty() && state.articles.all { it.isAvailable }) {
            scope.item(content = EmptyArticleItem(state))
            scope.item { with(KnowledgeHubSpacerItem) { invoke() } }
            return
        }

        // Keys must be unique across the whole list, including the unavailable items added below,
        // because lazy lists reject duplicate keys.
        scope.items(filtered, key = { it.id }) { entry ->
            ArticleListItem(entry, state, expandedIds, onArticleClick)
        }

        // Same condition as showRecommendations: unavailable articles are listed only on the
        // unfiltered view.
        if (state.selectedCategory == null && normalizedQuery.isBlank()) {
            val unavailable = state.articles.filterNot { it.isAvailable }
            if (unavailable.isNotEmpty()) {
                scope.item { with(KnowledgeHubTitleItem) { invoke() } }
                // Index-based items, so the key lambda looks the id up in the same unavailable
                // list.
                scope.items(unavailable.size, key = { unavailable[it].id }, itemContent = ArticleItemLambda(unavailable))
            }
        }

        // The trailing spacer is repeated here because the empty path returns early after adding
        // its own.
        scope.item { with(KnowledgeHubSpacerItem) { invoke() } }
    }
}
