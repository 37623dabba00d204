/*
 * Renders one of four content slots for a recipe, chosen by the integer kind. The recipe is only
 * read, and each slot either forwards it to its own composable or emits Text calls with small body
 * styling.
 */
package app.ui.recipes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer
import app.ui.components.FodmapRiskBadge
import com.prirozo.app.data.model.Recipe

/**
 * Recipe content slots for the recipe card and the recipe detail body,
 * selected by [kind].
 */
class RecipeCardContent(
    private val recipe: Recipe,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 is the card summary, 1 the hero block and 2 the meta row; every other value,
        // including negatives, falls through to the tips block.
        when (kind) {
            0 -> {
                // Risk badge, total minutes and category
                FodmapRiskBadge(risk = recipe.fodmapRisk)
                // The number passed to the template is prep plus cook time, so 10 and 25 show as
                // 35.
                Text(
                    text = Localizer.localize(
                        "{0} 分钟", recipe.prepMinutes + recipe.cookMinutes,
                    ),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // A non-null categoryLabel is shown as it is; only when it is null does the raw
                // category go through Localizer.
                Text(
                    text = recipe.categoryLabel ?: Localizer.localize(recipe.category),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            1 -> {
                HeroBlockContent(recipe)
            }

            2 -> {
                MetaRow(recipe)
            }

            else -> {
                TipBlock(tips = recipe.tips)
            }
        }
    }
}
