/*
 * Draws a recommended-article row: the title and a category-and-reading-time line on the left, and
 * a rounded category pill on the right.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.data.model.Article
import theme.spacing

@Composable
fun RecommendedArticleRowContent(
    article: Article
) {
    // The spacing between the text column and the pill is the same medium step as the outer
    // padding.
    Row(
        modifier = Modifier.padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all width left after the pill is measured, so long
        // titles shrink instead of pushing the pill off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Kept to one line so every row has the same height.
            Text(
                text = article.title,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The template's first slot takes the category label, falling back to the localized
            // category, and the second slot takes readMinutes.
            Text(
                text = Localizer.localize(
                    "{0} \u00b7 {1} 分钟",
                    article.categoryLabel ?: Localizer.localize(article.category),
                    article.readMinutes
                ),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Surface(
            shape = RoundedCornerShape(999.dp),
            color = MaterialTheme.colorScheme.primaryContainer,
        ) {
            // Passes the current composer with change flags of 0.
            ArticleCategoryLabel(article).invoke(currentComposer, 0)
        }
    }
}
