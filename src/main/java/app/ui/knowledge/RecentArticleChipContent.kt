/*
 * Draws a compact recent-article chip that shows the title and a category line.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.data.model.Article
import theme.spacing

@Composable
fun RecentArticleChipContent(
    article: Article
) {
    // Padding is applied before size, so the padding sits outside the fixed 140 by 80 dp box and
    // the chip's overall footprint is larger.
    Column(
        modifier = Modifier
            .padding(MaterialTheme.spacing.medium)
            .size(width = 140.dp, height = 80.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Titles longer than two lines are cut with an ellipsis.
        Text(
            text = article.title,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Uses the article's own category label when present, otherwise the localized category
        // key.
        Text(
            text = article.categoryLabel ?: Localizer.localize(article.category),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
