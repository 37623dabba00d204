/*
 * Renders one recipe as a horizontal card with three parts: a fixed-size thumbnail, a text column
 * and an optional favorite button. The text column holds the title with an optional badge, the
 * subtitle, a wrapping row filled by RecipeCardContent and, when present, phase tags. The
 * composable is built once as the content field from the constructor arguments, and callers pass
 * card.content wherever a composable slot is expected. Nothing is remembered inside it, so each
 * recomposition reads the recipe fields again.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.theme.corners
import app.ui.theme.spacing

import com.prirozo.app.data.model.Recipe

/**
 * The opt-in is needed for FlowRow, which comes from ExperimentalLayoutApi. showNew controls the
 * badge next to the title, and showIcon is only handed on to FavoriteIcon.
 */
@OptIn(ExperimentalLayoutApi::class)
class RecipeCard(
    private val onClick: (() -> Unit)?,
    private val recipe: Recipe,
    private val showNew: Boolean,
    private val showIcon: Boolean
) {
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(MaterialTheme.spacing.large),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 56dp square keeps every card's thumbnail slot the same size, whatever
            // RecipeThumbnailLambda draws inside it.
            Surface(
                modifier = Modifier.size(56.dp),
                shape = RoundedCornerShape(MaterialTheme.corners.small),
                color = MaterialTheme.colorScheme.surfaceContainerLow,
                content = RecipeThumbnailLambda(recipe).content
            )
            // weight(1f) gives this column all the width left after the thumbnail and the optional
            // button, which keeps the button pinned to the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title takes the rest of the inner row, so the badge keeps its natural
                    // width instead of being squeezed by a long title.
                    Text(
                        text = recipe.title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge
                    )
                    if (showNew) {
                        AiRecommendBadge()
                    }
                }
                Text(
                    text = recipe.subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // RecipeCardContent(recipe, 0) yields a composable that is invoked right away
                // inside the FlowRow scope, so its items wrap onto new lines when the column is
                // too narrow.
                FlowRow(
                    modifier = Modifier.padding(top = MaterialTheme.spacing.medium),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                    content = { RecipeCardContent(recipe, 0)() }
                )
                // RecipePhaseTags is composed only when the phase collection has at least one
                // entry.
                if (recipe.phase.isNotEmpty()) {
                    RecipePhaseTags(recipe.phase)
                }
            }
            // The action button is only shown when a click handler was given
            if (onClick != null) {
                // FavoriteIcon(showIcon) also yields a composable that is invoked inside the
                // button's content slot. The 40dp size keeps the button's footprint the same on
                // every card.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(40.dp),
                    content = { FavoriteIcon(showIcon)() }
                )
            }
        }
    }
}
