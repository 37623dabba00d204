/*
 * Draws a horizontal progress bar as a DrawScope callback. It draws a rounded rectangle from the
 * top-left corner that spans the full height and a share of the width.
 */
package app.ui.progress

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressBarDrawer2(
    private val count: Int,
    private val total: Int,
    private val scale: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        val maxWidth = scope.size.width
        // The fraction count/total is scaled by scale, so a width of 200 with count 3, total 4 and
        // scale 1 gives 150.
        val width = maxWidth * (count.toFloat() / total) * scale
        // A zero or negative width draws nothing.
        if (width > 0) {
            scope.drawRoundRect(
                color = color.copy(alpha = 0.8f),
                topLeft = androidx.compose.ui.geometry.Offset.Zero,
                size = androidx.compose.ui.geometry.Size(width, scope.size.height),
                cornerRadius = androidx.compose.ui.geometry.CornerRadius(4f),
            )
        }
    }
}
