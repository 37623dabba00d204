/*
 * Draws a food category icon on a Canvas by handing the draw scope to CategoryIconPainter, and
 * offers two inline helpers for such painters: one strokes a path in a given color, the other
 * builds a Path through a ScaledPathBuilder.
 */
package app.ui.food

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

import com.prirozo.app.CategoryIconPainter
import app.ui.food.ScaledPathBuilder

@Composable
fun FoodCategoryIcon(
    category: String,
    tint: Color,
    modifier: Modifier,
) {
    // The color is passed through unchanged; all drawing is left to CategoryIconPainter.
    Canvas(modifier) {
        CategoryIconPainter(category, tint, 1).invoke(this)
    }
}

inline fun DrawScope.drawStrokedPath(
    color: Color,
    stroke: Stroke,
    path: Path,
) {
    drawPath(
        path = path,
        color = color,
        style = stroke,
    )
}

inline fun buildPath(
    scale: Float,
    block: ScaledPathBuilder.() -> Unit,
): Path {
    // A fresh builder is created on each call, the block runs on it, and its path is returned.
    return ScaledPathBuilder(scale).apply { block.invoke(this) }.path
}
