package app.ui.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws one skeleton block: a rounded rect in [base], and with animations on a diagonal band of
 * [highlight] whose position follows [shimmerOffset] (-1 puts it left of the block, 2 right of it).
 */
internal class HighlightDrawer(
    private val cornerRadius: Dp,
    private val shimmerOffset: Float,
    private val base: Color,
    private val highlight: Color,
    private val animations: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
        drawRoundRect(color = base, cornerRadius = radius)
        if (animations) {
            val x = size.width * shimmerOffset
            drawRoundRect(
                brush = Brush.linearGradient(
                    colors = listOf(Color.Transparent, highlight, Color.Transparent),
                    start = Offset(x - size.width / 2f, 0f),
                    end = Offset(x, size.height),
                ),
                cornerRadius = radius,
            )
        }
    }
}
