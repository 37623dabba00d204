/*
 * Renders one knowledge article as an ArticleCard with medium horizontal padding, marked selected
 * when its id is in selectedIds, and passes it a click handler built from onClick and the article.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.theme.spacing
import com.prirozo.app.data.model.Article

class KnowledgeArticleItem(
    private val article: Article,
    private val onClick: (String) -> Unit,
    private val selectedIds: Set<String>,
) {
    @Composable
    operator fun invoke() {
        val article = article
        val id = article.id
        val isSelected = selectedIds.contains(id)
        val modifier: Modifier =
            Modifier.padding(horizontal = MaterialTheme.spacing.medium)
        // Keyed on onClick and article, so the same handler object is kept across recompositions
        // until either of them changes.
        val onItemClick: () -> Unit =
            remember(this.onClick, article) { ArticleIdSelect(this.onClick, article, 0) as () -> Unit }
        ArticleCard(modifier, article, onItemClick, isSelected)
    }
}
