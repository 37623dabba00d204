/*
 * Draws a progress arc from the top, clockwise, in the given color at 90% alpha.
 */
package app.ui.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// 进度环 DrawScope
class ProgressRingDrawer(private val color: Color, private val progress: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // progress is a fraction: 0.25 gives a 90° sweep, 1 a full circle.
        scope.drawArc(
            color = color.copy(alpha = 0.9f),
            startAngle = -90f,
            sweepAngle = 360f * progress,
            useCenter = false,
            style = Stroke(width = with(scope) { 3.dp.toPx() }, cap = StrokeCap.Round)
        )
    }
}
