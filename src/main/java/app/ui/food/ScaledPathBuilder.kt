/*
 * Records path commands given in unscaled units into one Compose Path, multiplying every
 * coordinate by the fixed scale before appending it. Callers issue move, line, curve and shape
 * calls in drawing order and then read path. Each call mutates that shared path, so one builder
 * accumulates one drawing.
 */
package app.ui.food

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path

/** Builds a [Path] whose coordinates are all multiplied by [scale]. */
class ScaledPathBuilder(val scale: Float) {

    val path: Path = Path()

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        path.cubicTo(x1 * scale, y1 * scale, x2 * scale, y2 * scale, x3 * scale, y3 * scale)
    }

    fun lineTo(x: Float, y: Float) {
        path.lineTo(scale * x, scale * y)
    }

    fun moveTo(x: Float, y: Float) {
        path.moveTo(scale * x, scale * y)
    }

    fun addOval(x: Float, y: Float, width: Float, height: Float) {
        // Width and height are extents, so the right edge is (x + width) * scale. For example,
        // scale 2, x 1 and width 3 give a left edge of 2 and a right edge of 8.
        path.addOval(Rect(scale * x, scale * y, (width + x) * scale, (height + y) * scale))
    }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        path.quadraticBezierTo(x1 * scale, y1 * scale, scale * x2, scale * y2)
    }

    /** Adds a 6.5 x 6.5 square with corner radius 1.5, in unscaled units. */
    fun addRoundRect(x: Float, y: Float) {
        val rect = Rect(scale * x, scale * y, (6.5f + x) * scale, (y + 6.5f) * scale)
        // The corner radius is scaled too, so the rounding stays proportional to the square at any
        // scale.
        val radius = 1.5f * scale
        path.addRoundRect(RoundRect(rect, CornerRadius(radius, radius)))
    }
}
