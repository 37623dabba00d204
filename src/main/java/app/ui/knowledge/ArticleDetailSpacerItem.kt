/*
 * Supplies a fixed-height vertical gap as a lazy-list item, with its height taken from the theme's
 * spacing.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height

import app.ui.theme.spacing

/**
 * Because invoke is an operator extension on LazyItemScope, callers write
 * ArticleDetailSpacerItem() inside an item block.
 */
object ArticleDetailSpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.height))
    }
}
