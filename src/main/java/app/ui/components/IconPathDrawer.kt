/*
 * Draw block that strokes a path given in 24x24 icon units, scaled to fit the canvas. invoke saves
 * the canvas, scales the drawing transform by width/24 and height/24, strokes with round caps and
 * joins, and restores the canvas state in finally even if drawing throws.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class IconPathDrawer(
    private val path: Path,
    private val color: Color,
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {
    override fun invoke(obj: DrawScope) {
        val context = obj.drawContext
        val canvasSize = context.size
        val canvas = context.canvas
        canvas.save()
        try {
            // Scale the 24x24 icon viewport to the canvas size
            context.transform.scale(context.transform.size.width / 24f, context.transform.size.height / 24f, Offset.Zero)
            // The stroke width is drawn under the same scale, so it is in icon units too; on a
            // 48px canvas, 2f becomes 4px.
            obj.drawPath(
                path = this.path,
                color = this.color,
                style = Stroke(
                    width = this.strokeWidth,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )
        } finally {
            context.canvas.restore()
            // Puts back the size read before drawing, alongside the canvas restore.
            context.size = canvasSize
        }
    }
}
