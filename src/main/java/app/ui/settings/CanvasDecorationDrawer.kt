/*
 * Draws one of two decorations into a Compose DrawScope. The caller picks the mode with kind and
 * must pass a matching source: an Animatable<Float, *> when kind is 0, otherwise a ColorScheme. A
 * mismatched pair makes the cast throw ClassCastException. scale is shared by both modes, scaling
 * circle radii in one and giving the corner radius in the other.
 */
package app.ui.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

/** kind 为 0 时按动画进度绘制三层白色圆；否则绘制虚线圆角边框（此时 scale 为圆角的 Dp 值）。 */
internal class CanvasDecorationDrawer(private val source: Any?, private val scale: Float, private val kind: Int) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        if (kind == 0) {
            val drawProgress = (source as Animatable<Float, *>).value
            val cX = p1.size.width / 2f
            val cY = p1.size.height / 2f
            // Each halo fades in late and proportionally, clamped at zero. The middle halo starts
            // at progress 0.48 and reaches 0.38 at 1; at 0.74 it is (0.26 / 0.52) × 0.38 = 0.19.
            // The outer halo starts at 0.57 and peaks at 0.22.
            val midAlpha = (max(0f, (drawProgress - 0.48f) / 0.52f)) * 0.38f
            val outerAlpha = (max(0f, (drawProgress - 0.57f) / 0.43f)) * 0.22f
            // The largest circle is drawn first so the smaller ones paint over it. At progress 1
            // and scale 1 its radius is 155dp.
            if (outerAlpha > 0f) p1.drawCircle(color = Color.White.copy(alpha = outerAlpha),
                radius = p1.run { 310.dp.toPx() } / 2f * drawProgress * scale, center = Offset(cX, cY))
            if (midAlpha > 0f) p1.drawCircle(color = Color.White.copy(alpha = midAlpha),
                radius = p1.run { 248.dp.toPx() } / 2f * drawProgress * scale, center = Offset(cX, cY))
            p1.drawCircle(color = Color.White,
                radius = p1.run { 200.dp.toPx() } / 2f * drawProgress * scale, center = Offset(cX, cY))
        } else {
            val strokeW = p1.run { 1.dp.toPx() }; val dashLen = p1.run { 3.dp.toPx() }
            val outlineVar = (source as ColorScheme).outlineVariant.copy(alpha = 0.6f)
            // Insetting by half the stroke keeps the stroke inside the canvas. Subtracting the
            // same inset from the radius puts the stroke's outer edge exactly on the scale-Dp
            // curve.
            val inset = strokeW / 2
            p1.drawRoundRect(
                color = outlineVar, topLeft = Offset(inset, inset),
                size = Size(p1.size.width - strokeW, p1.size.height - strokeW),
                cornerRadius = CornerRadius(p1.run { Dp(scale).toPx() } - inset),
                style = Stroke(width = strokeW,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(dashLen, dashLen), 0f)))
        }
    }
}
