/*
 * Three drawing steps of a circular progress indicator share one Any-typed callback, chosen by
 * mode. Modes 0 and 1 cast the argument to GraphicsLayerScope: 0 fades content in while growing it
 * from 60% to full size, and 1 grows it slightly while fading it out. Any other mode casts it to
 * DrawScope and paints a faint full ring, a white progress arc and a knob at the arc's end.
 * Callers must pass the scope type that matches the mode.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class RingProgressDrawer(
    private val progress: Float,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (mode) {
            0 -> {
                val scope = obj as GraphicsLayerScope
                scope.compositingStrategy = CompositingStrategy.ModulateAlpha
                scope.alpha = progress.coerceIn(0f, 1f)
                // Progress 0 gives scale 0.6, 0.5 gives 0.8 and 1 gives 1.0; alpha is clamped but
                // scale is not.
                val scale = 0.6f + progress * 0.4f
                scope.scaleX = scale
                scope.scaleY = scale
            }
            1 -> {
                val scope = obj as GraphicsLayerScope
                scope.compositingStrategy = CompositingStrategy.ModulateAlpha
                val scale = 1f + progress * 0.07f
                scope.scaleX = scale
                scope.scaleY = scale
                // From progress 0 to 1, alpha goes from 0.90 to 0.45 while scale goes from 1.0 to
                // 1.07.
                scope.alpha = 0.90f - progress * 0.45f
            }
            else -> {
                val scope = obj as DrawScope
                val strokeWidth = with(scope) { 8.dp.toPx() }
                // The stroke is centred on the arc line, so insetting by half of it keeps the ring
                // inside the bounds; a 100px box with an 8px stroke gives a 92px arc box at (4,
                // 4).
                val inset = strokeWidth / 2f
                val size = Size(scope.size.width - strokeWidth, scope.size.height - strokeWidth)
                val topLeft = Offset(inset, inset)
                val color = Color.White
                scope.drawArc(
                    color = color.copy(alpha = 0.18f),
                    startAngle = -90f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = topLeft,
                    size = size,
                    style = Stroke(strokeWidth, cap = StrokeCap.Round)
                )
                // An arc with a near-zero sweep is not drawn, but the knob is still drawn at the
                // top.
                if (progress > 0.001f) {
                    scope.drawArc(
                        color = color,
                        startAngle = -90f,
                        sweepAngle = 360f * progress,
                        useCenter = false,
                        topLeft = topLeft,
                        size = size,
                        style = Stroke(strokeWidth, cap = StrokeCap.Round)
                    )
                }
                // Knob at the end of the progress arc, angle in radians
                val angle = ((-90f + progress * 360f) * 3.1415927f).div(180f)
                // The radius comes from the width only, so the knob sits on the ring when the
                // canvas is square. At progress 0 the angle is -90° (top); at 0.25 it is 0 rad,
                // putting the knob at (centerX + radius, centerY).
                val radius = (scope.size.width - strokeWidth) / 2f
                val centerX = scope.size.width / 2f
                val centerY = scope.size.height / 2f
                scope.drawCircle(
                    color = color,
                    radius = with(scope) { 7.5f.dp.toPx() },
                    center = Offset(
                        x = centerX + radius * kotlin.math.cos(angle),
                        y = centerY + radius * kotlin.math.sin(angle)
                    )
                )
            }
        }
    }
}
