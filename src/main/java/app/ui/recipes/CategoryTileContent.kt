/*
 * Lays out a category's icon above its localized label in a centered column. The icon is looked up
 * by the raw category key and falls back to a generic restaurant icon. It is tinted with the
 * parent's animated color and scaled by the parent's animated State. The label's color and weight
 * switch directly on the selected flag instead of animating.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
internal fun CategoryTileContent(
    cat: String,
    selected: Boolean,
    colorScheme: ColorScheme,
    iconScale: State<Float>,
    animatedContentColor: Color,
    icons: Map<String, ImageVector>,
) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = icons[cat] ?: Icons.Filled.Restaurant,
            contentDescription = cat,
            modifier = Modifier
                .size(20.dp)
                .graphicsLayer {
                    scaleX = iconScale.value
                    scaleY = iconScale.value
                },
            tint = animatedContentColor,
        )
        Text(
            text = Localizer.localize(cat),
            color = if (selected) Color.White else colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
        )
    }
}
