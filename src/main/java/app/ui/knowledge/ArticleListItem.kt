package app.ui.knowledge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.components.CategoryChips
import app.ui.theme.corners
import app.ui.theme.spacing
import com.prirozo.app.data.model.Article

/** An article's identity in the hub's lists: its id. */
typealias ArticleIdentity = String

/** The category choice: one chip per category of the available articles and one for all. */
@Composable
fun LazyItemScope.CategoryFilterItem(state: Success, onCategorySelected: (String?) -> Unit) {
    CategoryChips(
        state.categories,
        state.selectedCategory,
        onCategorySelected,
        Localizer.localize("全部"),
        Modifier.fillMaxWidth().testTag("knowledge_categories"),
        { state.categoryLabelOf(it) },
    )
}

/** A category's label as its articles carry it (the catalogue's categories are ids such as "basics"), else the category localized. */
fun Success.categoryLabelOf(category: String): String =
    articles.firstOrNull { it.category == category }?.categoryLabel ?: Localizer.localize(category)

/** The search field over title, summary and category; the hint shows while the query is empty. */
@Composable
fun LazyItemScope.FilteredHeaderItem(state: Success, onQueryChange: (String) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.medium),
        shape = RoundedCornerShape(999.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Search, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Box(Modifier.weight(1f)) {
                if (state.searchQuery.isEmpty()) {
                    Text(
                        Localizer.localize("搜索文章"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                BasicTextField(
                    value = state.searchQuery,
                    onValueChange = onQueryChange,
                    modifier = Modifier.fillMaxWidth().testTag("knowledge_search"),
                    singleLine = true,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                )
            }
        }
    }
}

/** How many of the loaded articles can be read now and how many come later. */
@Composable
fun LazyItemScope.PhaseActionItem(state: Success) {
    val readable = state.articles.count { it.isAvailable }
    Row(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
    ) {
        ReadCountLabel(readable).invoke(currentComposer, 0)
        UpcomingCountLabel(state.articles.size - readable).invoke(currentComposer, 0)
    }
}

/** One available article of the filtered list; [lockedIds] holds the members-only ones. */
@Composable
fun LazyItemScope.ArticleListItem(
    article: Article,
    state: Success,
    lockedIds: Set<ArticleIdentity>,
    onArticleClick: (Article) -> Unit,
) {
    KnowledgeArticleItem(article, { onArticleClick(article) }, lockedIds)()
}

/**
 * An article row: its icon, title, summary and category, with the round lock badge when the
 * article is for members only.
 */
@Composable
fun ArticleCard(modifier: Modifier, article: Article, onExpand: () -> Unit, locked: Boolean) {
    Surface(
        onClick = onExpand,
        enabled = article.isAvailable,
        modifier = modifier.fillMaxWidth().testTag("knowledge_article_" + article.id),
        shape = RoundedCornerShape(MaterialTheme.corners.medium),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        Row(
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArticleIcon(article)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(article.title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(
                    article.summary,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                CategoryLabel(article).invoke(currentComposer, 0)
                // An open card carries the first commit's catalog hint (ArticleCardLabelLambda).
                if (article.isAvailable) ArticleCardLabelLambda()
            }
            if (locked) {
                Box(Modifier.size(18.dp).testTag("knowledge_lock_" + article.id)) { MembershipBadge(MaterialTheme.colorScheme.primary) }
            }
        }
    }
}
