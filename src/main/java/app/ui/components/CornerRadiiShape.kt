/*
 * Builds a rounded-rectangle outline that fills the whole layout size. Each corner gets its own
 * elliptical radius, read from radii and converted from dp to pixels with the given density.
 * createOutline asks the companion helper for indices 0 to 3, in the order top-left, top-right,
 * bottom-right, bottom-left.
 */
package app.ui.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Shape with per-corner (x, y) radii in dp, ordered top-left, top-right, bottom-right, bottom-left
class CornerRadiiShape(
    val radii: List<Pair<Float, Float>>
) : Shape {

    /**
     * Corner order stays fixed whatever layoutDirection is, because that parameter is never read.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Rounded(
            RoundRect(
                rect = Rect(Offset.Zero, size),
                topLeft = cornerRadiusAt(density, this, 0),
                topRight = cornerRadiusAt(density, this, 1),
                bottomRight = cornerRadiusAt(density, this, 2),
                bottomLeft = cornerRadiusAt(density, this, 3)
            )
        )
    }

    companion object {
        private fun cornerRadiusAt(
            density: Density,
            shape: CornerRadiiShape,
            i: Int
        ): CornerRadius {
            // radii needs at least four pairs, or this index throws IndexOutOfBoundsException, and
            // entries past index 3 are never read. For example, (8f, 4f) at density 2 gives a
            // corner radius of 16 px by 8 px.
            val (x, y) = shape.radii[i]
            return CornerRadius(
                x = with(density) { x.dp.toPx() },
                y = with(density) { y.dp.toPx() }
            )
        }
    }
}
