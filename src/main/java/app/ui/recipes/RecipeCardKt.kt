/*
 * Draws the recipe card, its highlight badge and the diet-phase tags with Compose Material 3.
 * RecipeCard calls AiRecommendBadge only when highlighted is true, so that one flag drives the
 * border, the tinted background and the badge together. None of these composables keep state of
 * their own. Favorite status, availability and clicks all come in through the recipe, the flags
 * and the callbacks that the caller owns.
 */
@file:JvmName("RecipeCardKt")
package app.ui.recipes

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.theme.radii
import com.prirozo.app.data.model.Recipe

/**
 * Pill-shaped badge. The 999.dp corner radius is larger than the badge's height, so both ends are
 * fully rounded. The icon and the label both use onPrimary, so they stay readable on the
 * primary-colored surface.
 */
@Composable
fun AiRecommendBadge() {
    Surface(
        shape  = RoundedCornerShape(999.dp),
        color  = MaterialTheme.colorScheme.primary,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Icon(Icons.Filled.AutoAwesome, null, Modifier.size(10.dp),
                tint = MaterialTheme.colorScheme.onPrimary)
            Text(Localizer.localize("推荐"), color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * Modifier has a default but highlighted and the later parameters do not, so a caller that leaves
 * out modifier must pass the rest by name.
 */
@Composable
fun RecipeCard(
    recipe: Recipe,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
) {
    // The same shape is shared by clip and border, so the outline follows the corners that also
    // clip the background and the press ripple.
    val shape = RoundedCornerShape(MaterialTheme.radii.card)
    // Modifier order matters here. Clip comes before clickable so the ripple stays inside the
    // rounded corners. When the card is not highlighted, then(Modifier) adds nothing to the chain.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .then(
                if (highlighted) Modifier.border(1.5.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.55f), shape)
                else Modifier
            )
            // Unavailable recipes are shown but cannot be opened
            .clickable(enabled = recipe.isAvailable, onClick = onClick),
        color = if (highlighted) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.25f)
        else MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Weight 1f takes the free width and pushes the badge and favorite button to the end.
            Text(
                text = recipe.title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            // The badge sits between the weighted title and the favorite button.
            if (highlighted) {
                AiRecommendBadge()
            }
            // The favorite button has its own click target. It runs onToggleFavorite instead of
            // onClick, and it still responds when the card's clickable is disabled for an
            // unavailable recipe.
            IconButton(onClick = onToggleFavorite) {
                // Only the icon reflects isFavorite. After onToggleFavorite fires, the caller must
                // pass the new value back in before the icon changes.
                Icon(
                    imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * The tags keep the order of phases, and duplicate keys give duplicate tags. For example,
 * ["elimination", "x", "challenge"] shows two tags: elimination first, then challenge.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecipePhaseTags(phases: List<String>, modifier: Modifier = Modifier) {
    // Known phase keys map to a label and a tag color; unknown keys are skipped
    val tags = phases.mapNotNull { phase ->
        when (phase) {
            "challenge" -> Pair(Localizer.localize("挑战期"), Color(0xFFFF9800))
            "elimination" -> Pair(Localizer.localize("排除期"), MaterialTheme.colorScheme.primary)
            "personalized" -> Pair(Localizer.localize("个性化"), Color(0xFF4CAF50))
            else -> null
        }
    }
    // When no key is known, as with an empty list or ["x"], nothing is emitted at all, not even
    // the top padding.
    if (tags.isEmpty()) return
    // FlowRow wraps the tags onto new lines when they run out of width. It needs the
    // ExperimentalLayoutApi opt-in above.
    FlowRow(
        modifier = modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Each tag uses its color at 12% alpha for the background and at full strength for the
        // text, so a single color per phase styles both.
        tags.forEach { (label, color) ->
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = color.copy(alpha = 0.12f),
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
                    color = color,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
