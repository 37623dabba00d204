/*
 * Draws one of three small charts into a DrawScope, and an instance can be passed straight to
 * Canvas or drawBehind because the class is itself a (DrawScope) -> Unit. The mode field picks the
 * chart on every invoke and also fixes what data must hold: an AssessmentDimension for modes 0 and
 * 1, and a List<MoodTrendPoint> for any other value. The cast happens only at draw time.
 */
package app.ui.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** mode에 따라 진행 막대 또는 감정 추이 점을 그립니다. */
class ProgressDrawer(
    private val data: Any,
    private val lineColor: Color,
    private val dotColor: Color,
    private val mode: Int,
) : (DrawScope) -> Unit {
    /**
     * This constructor only builds mode 0; modes 1 and 2 need the primary constructor with
     * matching data.
     */
    constructor(dimension: AssessmentDimension, lineColor: Color, dotColor: Color) : this(
        data = dimension,
        lineColor = lineColor,
        dotColor = dotColor,
        mode = 0,
    )

    override fun invoke(drawScope: DrawScope) {
        when (mode) {
            0 -> drawProgressBar(drawScope)
            1 -> drawAssessmentBar(drawScope)
            else -> drawTrend(drawScope)
        }
    }

    /**
     * Scores on a 0–10 scale become x positions as a clamped fraction of the width. For example,
     * baseScore 4 and latestScore 7 on a 200 px bar give 80 and 140. The layers paint in order
     * (track, grey base, then the thinner latest segment), so the latest segment covers the grey
     * wherever it reaches.
     */
    private fun drawProgressBar(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        val dimension = data as AssessmentDimension
        val baseX = (dimension.baseScore / 10f).coerceIn(0f, 1f) * w
        val currentX = (dimension.latestScore / 10f).coerceIn(0f, 1f) * w
        val cy = h / 2f
        scope.drawLine(lineColor, Offset(0f, cy), Offset(w, cy), h, StrokeCap.Round)
        // This is skipped at zero so that a round cap leaves no stray dot at the left edge.
        if (baseX > 0f) {
            scope.drawLine(Color(0xFFBDBDBD), Offset(0f, cy), Offset(baseX, cy), h, StrokeCap.Round)
        }
        if (currentX > 0f) {
            scope.drawLine(dotColor, Offset(0f, cy), Offset(currentX, cy), h * 0.75f, StrokeCap.Round)
        }
    }

    private fun drawAssessmentBar(scope: DrawScope) {
        val w = scope.size.width
        scope.drawLine(
            color = lineColor,
            start = Offset(0f, scope.size.height / 2f),
            end = Offset(w, scope.size.height / 2f),
            strokeWidth = scope.size.height,
            cap = StrokeCap.Round,
        )
        val dimension = data as AssessmentDimension
        val x = (dimension.baseScore / 10f).coerceIn(0f, 1f) * w
        if (x > 0f) {
            scope.drawLine(
                color = dotColor,
                start = Offset(0f, scope.size.height / 2f),
                end = Offset(x, scope.size.height / 2f),
                strokeWidth = scope.size.height,
                cap = StrokeCap.Round,
            )
        }
    }

    private fun drawTrend(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        val mid = h * 0.5f

        // 배경 점선
        var gx = 0f
        // Dashes are 8 dp long and start every 14 dp; the last dash is cut off at the right edge.
        while (gx < w) {
            scope.drawLine(
                color = lineColor.copy(alpha = 0.25f),
                start = Offset(gx, mid),
                end = Offset((gx + with(scope) { 8.dp.toPx() }).coerceAtMost(w), mid),
                strokeWidth = with(scope) { 1.dp.toPx() },
                cap = StrokeCap.Butt,
            )
            gx += with(scope) { 14.dp.toPx() }
        }

        // 감정 점 — 5단계(1-5)를 y축에 매핑
        val points = data as List<MoodTrendPoint>
        if (points.isNotEmpty()) {
            // Points spread from edge to edge: 5 points on 300 px give dx 75 and x positions 0,
            // 75, …, 300. The divisor is forced to at least 1, so a single point avoids dividing
            // by zero and is centred instead. An empty list leaves only the dashed midline.
            val dx = w / ((if (points.size < 2) 2 else points.size) - 1)
            for ((idx, pt) in points.withIndex()) {
                val x = if (points.size == 1) w / 2f else idx * dx
                // mood 1(낮음)~5(높음)을 y축 위치로 — mood 5 = 위, mood 1 = 아래
                val y = h - (pt.mood - 1) / 4f * h
                // The faint 9 dp halo is drawn first so that the solid 5 dp dot sits on top of it.
                scope.drawCircle(
                    color = dotColor.copy(alpha = 0.15f),
                    radius = with(scope) { 9.dp.toPx() },
                    center = Offset(x, y),
                )
                scope.drawCircle(
                    color = dotColor,
                    radius = with(scope) { 5.dp.toPx() },
                    center = Offset(x, y),
                )
            }
        }
    }
}
