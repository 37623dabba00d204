/*
 * Builds the lazy list item shown when no articles are listed: a full-width box, 200 dp high,
 * centred on a message chosen from the search query in the success state.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.components.spacing
import com.prirozo.app.R

internal fun EmptyArticleItem(
    state: Success,
): @Composable LazyItemScope.() -> Unit = {
    val searchQuery = state.searchQuery
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medium)
                .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A query with any non-whitespace character gets a localized message with the query filled
        // in as its argument; an empty or all-whitespace query falls back to the generic
        // no-articles string resource.
        Text(
            text =
                if (searchQuery.isNotBlank()) {
                    Localizer.localize("没有找到「{0}」相关文章", searchQuery)
                } else {
                    stringResource(R.string.knowledge_no_articles)
                },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
