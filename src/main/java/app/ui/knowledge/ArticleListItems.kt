package app.ui.knowledge

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import app.ui.settings.BreathingTechnique
import app.ui.settings.BreathingTechniqueCard
import com.prirozo.app.data.model.Article

fun LazyListScope.recentArticleItems(
    articles: List<Article>,
    onArticleClick: (Article) -> Unit,
) {
    // Keying remember on the callback and the article keeps one stable click lambda per row until
    // either changes.
    items(articles) { article ->
        val onClick = remember(onArticleClick, article) {
            { onArticleClick(article) }
        }
        RecentArticleChip(article, onClick = onClick)
    }
}

fun LazyListScope.breathingTechniqueItems(
    techniques: List<BreathingTechnique>,
    onTechniqueClick: (BreathingTechnique) -> Unit,
) {
    // Same stable-lambda pattern as the article rows, keyed on callback and technique.
    items(techniques) { technique ->
        val onClick = remember(onTechniqueClick, technique) {
            { onTechniqueClick(technique) }
        }
        BreathingTechniqueCard(technique, onClick)
    }
}
