/*
 * Builds a rectangle outline whose four corners are replaced by one fixed smooth curve.
 * createOutline sizes the curve from the shape, then walks the edges clockwise with lineTo,
 * calling addCorner at each corner. addCorner emits three cubic segments given in the top-left
 * corner's frame, and cornerPoint maps each control point into the requested corner.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.min

internal class CornerCutoutShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val previewCut = with(density) { 40.dp.toPx() }
        // The radius is capped at 40dp and by the shorter side, so cut never exceeds half the
        // shorter side; e.g. 100x60px at density 1: min(40, 60/3.05733≈19.6), scale≈0.49, cut≈30,
        // half of 60.
        val maxRadius = min(previewCut, min(size.width, size.height) / 3.05733f)
        // Control points are authored for a radius of 40, and scale maps them to maxRadius.
        val scale = maxRadius / 40f
        val cut = 61.1466f * scale
        val path = Path().apply {
            // Starts on the left edge where the top-left curve begins; each lineTo runs along an
            // edge to the start point of the next corner.
            moveTo(0f, cut)
            addCorner(this, scale, size, corner = 0)
            lineTo(size.width - cut, 0f)
            addCorner(this, scale, size, corner = 1)
            lineTo(size.width, size.height - cut)
            addCorner(this, scale, size, corner = 2)
            lineTo(cut, size.height)
            addCorner(this, scale, size, corner = 3)
            close()
        }
        return Outline.Generic(path)
    }

    companion object {
        fun addCorner(path: Path, scale: Float, size: Size, corner: Int) {
            // Together the three segments run from (0, cut) to (cut, 0) in the top-left frame,
            // joining the edge points createOutline draws between.
            path.addCubicSegment(scale, corner, size, 0f, 43.5396f, 0f, 34.73628f, 2.996456f, 25.25976f)
            path.addCubicSegment(scale, corner, size, 6.7624f, 14.91296f, 14.91296f, 6.7624f, 25.25976f, 2.996456f)
            path.addCubicSegment(scale, corner, size, 34.73628f, 0f, 43.5396f, 0f, 61.1466f, 0f)
        }

        fun Path.addCubicSegment(
            scale: Float,
            corner: Int,
            size: Size,
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
            x3: Float,
            y3: Float
        ) {
            val first = cornerPoint(scale, corner, size, x1, y1)
            val second = cornerPoint(scale, corner, size, x2, y2)
            val third = cornerPoint(scale, corner, size, x3, y3)
            cubicTo(first.x, first.y, second.x, second.y, third.x, third.y)
        }

        // Maps a point of the top-left corner curve onto the given corner (clockwise from top-left)
        fun cornerPoint(scale: Float, corner: Int, size: Size, x: Float, y: Float): Offset {
            val scaledX = x * scale
            val scaledY = y * scale
            return when (corner) {
                0 -> Offset(scaledX, scaledY)
                // Corner 1 sends (x, y) to (width - y, x), so the start point (0, cut) lands at
                // (width - cut, 0), where the top edge line ends.
                1 -> Offset(size.width - scaledY, scaledX)
                2 -> Offset(size.width - scaledX, size.height - scaledY)
                else -> Offset(scaledY, size.height - scaledX)
            }
        }
    }
}
