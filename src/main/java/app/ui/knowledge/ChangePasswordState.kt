/*
 * Holds two fixed lazy-list item bodies that close the article list: an end-of-article mark and a
 * trailing gap. Both are object properties, so every composition shares the same lambda instances.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** The article list's closing items (ArticleListContent2): the full-article end mark and the list's end gap. */
object ChangePasswordState {
    val fullArticleEnd: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The divider is drawn at 45% opacity so it reads lighter than the plain outline
            // variant colour.
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
            Spacer(Modifier.height(12.dp))
            Text(Localizer.localize("读完全文"), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /**
     * The gap comes from ArticleDetailSpacerItem, with this LazyItemScope receiver passed through
     * by with.
     */
    val listEnd: @Composable LazyItemScope.() -> Unit = { with(ArticleDetailSpacerItem) { invoke() } }
}
