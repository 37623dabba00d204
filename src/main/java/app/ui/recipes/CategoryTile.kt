/*
 * Renders one category tile whose selected state comes from comparing its own key to the selected
 * key. It animates the background, content color and icon scale toward the selected or unselected
 * targets. These animated values go down to CategoryTileContent, which draws the icon and label. A
 * tap reports the tile's key through onSelect. The tile holds no selection state, so its look
 * changes only when a different selectedCategory is passed back in.
 */
package app.ui.recipes

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.motion.AnimationSpecs

@Composable
internal fun CategoryTile(
    cat: String,
    selectedCategory: String,
    tileModifier: Modifier,
    colorScheme: ColorScheme,
    onSelect: (String) -> Unit,
    icons: Map<String, ImageVector>,
) {
    // This is plain string equality. Tiles that share a key are selected together, and a
    // selectedCategory that matches no key leaves every tile unselected.
    val selected = selectedCategory == cat
    val bg by androidx.compose.animation.animateColorAsState(
        targetValue = if (selected) colorScheme.primary else colorScheme.surfaceContainerLow,
        animationSpec = AnimationSpecs.defaultSpec(),
        label = "recipeCategoryColor",
    )
    val contentColor by androidx.compose.animation.animateColorAsState(
        targetValue = if (selected) Color.White else colorScheme.onSurfaceVariant,
        animationSpec = AnimationSpecs.defaultSpec(),
        label = "recipeCategoryContent",
    )
    // The scale is kept as a State rather than delegated with by, unlike the two colors. The child
    // can then read it inside its graphicsLayer block.
    val iconScale = androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (selected) 1.08f else 1f,
        animationSpec = AnimationSpecs.defaultSpec(),
        label = "recipeCategoryScale",
    )

    // The fill is the animated bg, so a change in selection fades the tile's color instead of
    // switching it instantly.
    Surface(
        onClick = { onSelect(cat) },
        modifier = tileModifier,
        shape = RoundedCornerShape(14.dp),
        color = bg,
    ) {
        CategoryTileContent(
            cat = cat,
            selected = selected,
            colorScheme = colorScheme,
            iconScale = iconScale,
            animatedContentColor = contentColor,
            icons = icons,
        )
    }
}
