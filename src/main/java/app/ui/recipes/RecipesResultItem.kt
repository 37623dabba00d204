/*
 * Builds a centered status block for a lazy list and picks one of four messages from the
 * RecipeListState it holds. Content is an extension on LazyItemScope, so it can only be called
 * inside a lazy list item. The when branches are checked from top to bottom. An active search
 * beats the favorites filter, which beats the coming-soon check, and the generic message from
 * Android string resources shows only when all three fail.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.theme.spacing
import com.prirozo.app.R

/**
 * Keeps no state of its own; every value shown is read from state each time Content composes.
 */
class RecipesResultItem(
    private val state: RecipeListState,
    private val onReset: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = MaterialTheme.spacing.section),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.item)
            ) {
                // recipes and category are read once per composition and used only by the
                // coming-soon check.
                val recipes = state.all
                val category = state.selectedCategory
                when {
                    // isBlank treats a whitespace-only query as no query, so "  " falls through to
                    // the later branches.
                    !state.searchQuery.isBlank() -> {
                        Icon(Icons.Filled.AutoAwesome, null, Modifier.size(44.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.35f))
                        Text(Localizer.localize("没有找到相关食谱"), color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium)
                        Text(Localizer.localize("试试其他关键词，例如食材名或分类"), color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium)
                        Surface(onClick = { onReset("") }, shape = RoundedCornerShape(999.dp),
                            color = MaterialTheme.colorScheme.primaryContainer) {
                        }
                    }
                    // Reached only when the query is blank and showFavoritesOnly is on. This
                    // branch does not look at how many favorites exist.
                    state.showFavoritesOnly -> {
                        Text(Localizer.localize("还没有收藏的食谱"), color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium)
                        Text(Localizer.localize("点击食谱旁的 ❤️ 开始收藏"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium)
                    }
                    // Nothing matches, but the chosen category has recipes that are not yet available
                    state.filteredRecipes().isEmpty() && (
                        if (category == null) recipes.count { recipe -> !recipe.isAvailable } > 0
                        else recipes.any { recipe -> !recipe.isAvailable && recipe.category == category }
                    ) -> {
                        // With no category, any unavailable recipe anywhere is enough. With a
                        // category, only unavailable recipes in that category count. For example,
                        // if category is "soup", every soup is available and only a salad is
                        // unavailable, the generic empty message shows instead.
                        Icon(Icons.Filled.Restaurant, null, Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.4f))
                        Text(Localizer.localize("该分类食谱即将上线"), color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium)
                    }
                    else -> Text(stringResource(R.string.recipe_empty_message),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
