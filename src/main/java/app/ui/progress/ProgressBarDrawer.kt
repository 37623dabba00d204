/*
 * Draws a rounded horizontal bar for a 0-10 score: first a faint track over the whole draw area,
 * then a solid segment sized by the score. Because it implements the DrawScope function type, an
 * instance can be passed wherever a draw lambda is expected.
 */
package app.ui.progress

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class ProgressBarDrawer(
    val color: Color,
    val fraction: Double,
    val maxWidth: Float
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        val trackColor = color.copy(alpha = 0.15f)
        // With no size given, the track covers the full draw area in the bar color at 15% alpha;
        // the 5dp radius is converted to pixels with the scope's density.
        scope.drawRoundRect(
            color = trackColor,
            cornerRadius = CornerRadius(with(scope) { 5.dp.toPx() })
        )
        // The value is on a 0-10 scale; map it to a share of the bar width.
        val animDraw = (fraction / 10.0).coerceIn(0.0, 1.0).toFloat() * maxWidth
        // Values of zero or below skip the fill entirely, so only the empty track shows.
        if (animDraw > 0.0f) {
            // The fill width is the area width times animDraw. For example, fraction 6.5 with
            // maxWidth 1.0 gives 0.65, so a 200px-wide area gets a 130px fill at full height.
            scope.drawRoundRect(
                color = color,
                size = Size(scope.size.width * animDraw, scope.size.height),
                cornerRadius = CornerRadius(with(scope) { 5.dp.toPx() })
            )
        }
    }
}
