/*
 * Draws a chip's content: a small coloured dot followed by the food's name, centred vertically in
 * one row.
 */
package app.ui.logging

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.prirozo.app.data.model.FodmapFood

/**
 * FODMAP 食物标签内容（风险色圆点 + 名称文字）。
 */
@Composable
internal fun FodmapFoodLabel(dotColor: Color, food: FodmapFood) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The canvas is a fixed 7dp square, and drawCircle with no radius uses half its smaller
        // side, so the dot fills it.
        Canvas(modifier = Modifier.size(7.dp)) {
            drawCircle(color = dotColor)
        }
        // onSurface matches the surface colour scheme used for the chip background in
        // FodmapFoodChips.
        Text(food.name, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurface)
    }
}
