/*
 * Renders a fixed, localized section heading as a lazy-list item, styled as semi-bold small title
 * text in the surface-variant foreground color.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer
import theme.spacing

object KnowledgeHubTitleItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium).padding(top = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.extraSmall),
            text = Localizer.localize("即将上线"),
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
