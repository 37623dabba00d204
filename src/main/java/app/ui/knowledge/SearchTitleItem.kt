/*
 * Builds the heading item above the article list, taking its text from the success state.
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
import app.ui.components.spacing

internal fun SearchTitleItem(
    state: Success,
): @Composable LazyItemScope.() -> Unit = {
    val title =
        if (state.searchQuery.isNotBlank()) {
            // A non-blank query takes precedence over any selected category.
            Localizer.localize("搜索结果")
        } else {
            // A selected category shows its label from categoryLabelOf; with none selected, or
            // when that lookup yields null, the localized all-articles title is used.
            state.selectedCategory?.let { state.categoryLabelOf(it) } ?: Localizer.localize("全部文章")
        }
    Text(
        text = title,
        modifier =
            Modifier
                .padding(horizontal = MaterialTheme.spacing.medium)
                .padding(top = MaterialTheme.spacing.small),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium,
    )
}
