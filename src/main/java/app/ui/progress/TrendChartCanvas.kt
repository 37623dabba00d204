/*
 * Draws a three-series line chart of symptom points onto a DrawScope, for use as a Canvas draw
 * lambda. Points are spread evenly along x after a 24px left pad, and y uses a 0–10 scale above a
 * 20px bottom strip kept for day labels. Gridlines are always drawn at full width. The lines and
 * dots are clipped to a width that grows with progress. Day labels are painted through the native
 * canvas after that clip ends.
 */
package app.ui.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.nativeCanvas
import app.i18n.Localizer

/**
 * Implements the function type (DrawScope) -> Unit so an instance can be passed straight to a
 * Canvas as onDraw; all inputs are fixed at construction.
 */
internal class TrendChartCanvas(
    val points: List<SymptomPoint>,
    val lineColor: Color,
    val progress: Float,
    val series1Color: Color,
    val series2Color: Color,
    val series3Color: Color,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height
        val padL = 24f
        val padR = 0f
        val padB = 20f
        val chartW = w - padL - padR
        val chartH = h - padB
        val pts = points
        val n = pts.size

        // With no points nothing is drawn at all, gridlines included.
        if (n == 0) return Unit

        // 水平网格线 (0, 2, 4, 6, 8, 10)
        (0..10).step(2).forEach { level ->
            val y = chartH - (level / 10f) * chartH
            // Level 0 sits at the bottom of the chart area and level 10 at the top; with h=160,
            // chartH is 140, so level 4 lands at y=84.
            drawScope.drawLine(
                color = lineColor,
                start = Offset(padL, y),
                end = Offset(w, y),
                strokeWidth = 1f,
            )
        }

        // 按进度计算可见宽度
        val animW = chartW * progress
        // Only the chart width is scaled, so the left pad always stays visible; chartW 300 with
        // progress 0.5 gives clipW 174.
        val clipW = padL + animW

        // 用 clipRect 限制绘制区域
        drawScope.clipRect(0f, 0f, clipW, drawScope.size.height) {
            // 3 条折线 + 数据点圆点
            val series: List<Triple<String, Color, (SymptomPoint) -> Number>> = listOf(
                Triple(Localizer.localize("腹胀"), series1Color) { it.bloating },
                Triple(Localizer.localize("腹痛"), series2Color) { it.pain },
                Triple(Localizer.localize("腹气"), series3Color) { it.gas },
            )
            // The name in each triple is ignored here; only the colour and value extractor are
            // used, and any Number is converted to Double.
            series.forEach { (_, color, valueFn) ->
                var path = Path()
                // The first point starts the path with moveTo and every later point joins it with
                // lineTo.
                var started = false
                // x spreads indices evenly: with n=8 and chartW 300, index 7 lands at 324. maxOf(n
                // - 1, 1) avoids dividing by zero, so a single point sits at padL.
                pts.forEachIndexed { idx, point ->
                    val x = padL + (idx.toFloat() / maxOf(n - 1, 1)) * chartW
                    // A value of 5 with chartH 140 gives y=70; nothing clamps values outside 0–10.
                    val y = chartH - (valueFn(point).toDouble() / 10.0).toFloat() * chartH
                    if (!started) {
                        path.moveTo(x, y)
                        started = true
                    } else {
                        path.lineTo(x, y)
                    }
                }
                // The line is drawn before the dots so the 4px circles sit on top of it.
                drawScope.drawPath(
                    path = path,
                    color = color,
                    style = Stroke(
                        width = 2.5f,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round,
                    ),
                )
                // 数据点圆点
                pts.forEachIndexed { idx, point ->
                    val x = padL + (idx.toFloat() / maxOf(n - 1, 1)) * chartW
                    val y = chartH - (valueFn(point).toDouble() / 10.0).toFloat() * chartH
                    drawScope.drawCircle(
                        color = color,
                        radius = 4f,
                        center = Offset(x, y),
                    )
                }
            }
        }

        // X 轴标签 - 用 nativeCanvas 画文字
        run {
            // This runs outside the clipRect block, so labels show across the full width whatever
            // the progress.
            val canvas = drawScope.drawContext.canvas.nativeCanvas
            pts.forEachIndexed { idx, point ->
                if (idx % 2 == 0 || idx == n - 1) {
                    val x = padL + (idx.toFloat() / maxOf(n - 1, 1)) * chartW
                    val label = point.dayLabel
                    val paint = android.graphics.Paint().apply {
                        textSize = 22f
                        textAlign = android.graphics.Paint.Align.CENTER
                        color = 0xFF888888.toInt()
                    }
                    // The text baseline is the canvas's bottom edge, which places the labels in
                    // the padB strip.
                    canvas.drawText(label, x, h, paint)
                }
            }
        }

        return Unit
    }
}
