/*
 * Adds clickable lazy-list rows for recent articles and breathing techniques. Each row binds its
 * item into a click lambda, so the callbacks receive the tapped item rather than an index.
 */
package app.ui.knowledge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import app.ui.settings.BreathingTechnique
import app.ui.settings.BreathingTechniqueCard
import com.prirozo.app.data.model.Article

/**
 * Adds one chip per article, in list order; an empty list adds no items.
 */
fun LazyListScope.recentArticleItems(
    articles: List<Article>,
    onArticleClick: (Article) -> Unit,
) {
    items(articles) { article ->
        val onClick = remember(onArticleClick, article) {
            { onArticleClick(article) }
        }
        RecentArticleChip(article, onClick = onClick)
    }
}

/**
 * Mirrors recentArticleItems for techniques, drawing each as its card.
 */
fun LazyListScope.breathingTechniqueItems(
    techniques: List<BreathingTechnique>,
    onTechniqueClick: (BreathingTechnique) -> Unit,
) {
    items(techniques) { technique ->
        val onClick = remember(onTechniqueClick, technique) {
            { onTechniqueClick(technique) }
        }
        BreathingTechniqueCard(technique, onClick)
    }
}

/**
 * One breathing technique row as a compiled lazy-item lambda: the technique at the index, drawn as
 * its card; a tap hands the technique to the callback.
 */
class ArticleListItems(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
    private val items: List<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The index is assumed valid for items and to point at a BreathingTechnique; the cast fails
     * otherwise.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val technique = items[index] as BreathingTechnique
        BreathingTechniqueCard(technique) { callback(technique) }
    }

    /**
     * Forwards the scope, index, composer and change flags unchanged to content.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Any as (LazyItemScope, Int, Composer, Int) -> Unit)(scope, index, composer, changed)
    }
}
