/*
 * Draws a vertical progress bar into a Compose DrawScope: a rounded background, coloured segments
 * stacked from the bottom, a wave cap when completed, and a rounded border. Each pair in
 * reportRows gives a segment colour and its share, and fillFraction scales the whole stack against
 * the height. Later draw calls paint over earlier ones, so their order sets what stays visible.
 */
package app.ui.challenge

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.sin

class ChallengeProgressDrawer(
    val fillFraction: Float,
    val reportRows: List<Pair<Color, Float>>,
    val completed: Boolean,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            val width = size.width
            val height = size.height
            val cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx())
            val borderWidth = 1.5.dp.toPx()
            val backgroundColor: Color
            val backgroundAlpha: Float
            if (completed) {
                backgroundColor = Color(0xFFEF5350)
                backgroundAlpha = 0.07f
            } else {
                backgroundColor = Color.Gray
                backgroundAlpha = 0.1f
            }
            drawRoundRect(
                color = backgroundColor.copy(alpha = backgroundAlpha),
                size = Size(width, height),
                cornerRadius = cornerRadius,
            )
            // Segments are stacked upwards from the bottom edge
            var bottom = height
            for ((color, fraction) in reportRows) {
                // Example: height 200, fillFraction 0.5, shares 0.6 and 0.4 give segments of 60
                // and 40, spanning y 200 to 140 and 140 to 100.
                var segmentHeight = fraction * fillFraction * height
                // A negative product is clamped to zero, so that row draws nothing and the stack
                // does not move.
                if (segmentHeight < 0f) {
                    segmentHeight = 0f
                }
                var top = bottom - segmentHeight
                // Clamping trims an overflowing segment: fillFraction 1 with shares 0.7 and 0.5 on
                // height 200 cuts the second from 100 to 60 px, and the loop then stops.
                if (top < 0f) {
                    top = 0f
                }
                val drawnHeight = bottom - top
                if (drawnHeight > 0f) {
                    drawRect(
                        color = color.copy(alpha = 0.8f),
                        topLeft = Offset(0f, top),
                        size = Size(width, drawnHeight),
                    )
                }
                if (top <= 0f) {
                    break
                }
                bottom = top
            }
            if (completed) {
                val amplitude = 4.5.dp.toPx()
                val path = Path()
                path.moveTo(0f, sin(0.0).toFloat() * amplitude + amplitude)
                var x = 0f
                // Samples every 3 px over one full sine period across the width, with y between 0
                // and twice the amplitude; the 2 px slack carries sampling up to the right edge.
                while (x <= width + 2f) {
                    path.lineTo(x, sin((x / width * 2 * PI).toFloat()) * amplitude + amplitude)
                    x += 3f
                }
                // Closing along y = -2·amplitude, above the top edge, fills everything over the
                // wave line.
                val waveEdge = -amplitude * 2
                path.lineTo(width, waveEdge)
                path.lineTo(0f, waveEdge)
                path.close()
                drawPath(path, color = Color(0xFFEF5350).copy(alpha = 0.55f))
            }
            // The border is drawn last so it stays visible over the segments and the wave.
            drawRoundRect(
                color = if (completed) Color(0xFFEF5350).copy(alpha = 0.8f) else Color.Gray.copy(alpha = 0.3f),
                size = Size(width, height),
                cornerRadius = cornerRadius,
                style = Stroke(width = borderWidth),
            )
        }
    }
}
