/*
 * Adds a lazy-list item of blank vertical space sized by the theme's extra-large spacing; it can
 * only be invoked inside a LazyItemScope.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.spacing

object KnowledgeHubSpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(Modifier.height(MaterialTheme.spacing.extraLarge))
    }
}
