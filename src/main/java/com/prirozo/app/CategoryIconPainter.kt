/*
 * Draws one of three canvas graphics. The object is a function that takes a DrawScope. Kind 0 is a
 * spinning loading indicator with eight spokes. Kind 1 is a category icon laid out on a 24-unit
 * grid. Any other kind is a rounded background tile coloured from a MealDayStat. The kind is fixed
 * at construction, so an instance always draws the same branch, and it fixes what value must hold.
 * For kind 0, the rotation is read from a Compose State on every call, so redrawing after the
 * state changes turns the spinner.
 */
package com.prirozo.app

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.food.ScaledPathBuilder
import food.categoryIconPath
import food.drawCategoryIcon
import app.i18n.Localizer
import app.ui.logging.MealDayStat
import kotlin.math.cos
import kotlin.math.sin

/** 画布绘制回调：kind 0 为旋转的加载指示，1 为分类图标，其余为圆角背景块。 */
class CategoryIconPainter(
    private val value: Any?,
    private val color: Color,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Kind 0 takes the State whose numeric value is the spinner rotation in degrees.
     */
    constructor(color: Color, state: State<*>) : this(state, color, 0)

    override fun invoke(p1: Any?): Any? {
        // Every branch casts the argument to DrawScope and returns Unit. A value of the wrong type
        // for the kind fails its cast with ClassCastException.
        val scope = p1 as DrawScope
        when (kind) {
            0 -> {
                val w = scope.size
                val cx = w.width / 2f
                val cy = w.height / 2f
                // Radii and stroke width all scale from half the width, and height only sets cy. A
                // 48 px wide canvas gives cx 24, spokes running from 9.12 to 19.2 px, and a 4.32
                // px stroke.
                val innerR = cx * 0.38f
                val outerR = cx * 0.80f
                val strokeWidth = cx * 0.18f
                val count = 8
                var i = 0
                while (i < count) {
                    // Spoke i sits at i × 45° plus the state's rotation, which is read again for
                    // each spoke. With rotation 10, spoke 2 points at 100°. 0° is to the right,
                    // and angles grow clockwise on screen.
                    val angle = Math.toRadians(360.0 * i / count + ((value as State<*>).value as Number).toFloat()).toFloat()
                    // rank is 7 − i, so alpha runs from 0.3 for spoke 0 up to 1.0 for spoke 7,
                    // which gives the fading tail.
                    val rank = (count - 1 - i) % count
                    val alpha = 1f - rank.toFloat() / count * 0.80f
                    val c = color.copy(alpha = alpha)
                    val x1 = (cx + innerR * cos(angle)).toFloat()
                    val y1 = (cy + innerR * sin(angle)).toFloat()
                    val x2 = (cx + outerR * cos(angle)).toFloat()
                    val y2 = (cy + outerR * sin(angle)).toFloat()
                    scope.drawLine(
                        c, Offset(x1, y1), Offset(x2, y2), strokeWidth,
                        StrokeCap.Round
                    )
                    i++
                }
                return Unit
            }
            1 -> {
                val w = scope.size
                // Icons use a 24-unit grid fitted to the shorter side. A 48×60 canvas gives s = 2
                // and a 3.3 px stroke.
                val s = w.minDimension / 24f
                val strokeWidth = s * 1.65f
                val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
                // A null or unrecognised category falls through to "all".
                val category = value as String?
                val type = when {
                    category == "水果" -> "fruit"
                    category == "蔬菜" -> "veg"
                    category == "主食" -> "grain"
                    category == "蛋白质" -> "prot"
                    category == "乳制品" -> "dairy"
                    category == "坚果" -> "nut"
                    // Only this label is passed through Localizer before comparing. The second
                    // spelling is matched literally, and both map to "other".
                    category == Localizer.localize("其它") || category == "其他" -> "other"
                    category == "调味" -> "sauce"
                    category == "饮品" -> "drink"
                    else -> "all"
                }
                when (type) {
                    "fruit" -> {
                        // Each category builds its path from the scale and its own FoodQueryState
                        // number, then hands it to drawCategoryIcon with the shared stroke.
                        val path = categoryIconPath(s, FoodQueryState(15))
                        drawCategoryIcon(scope, color, stroke, path)
                        return Unit
                    }
                    "veg" -> {
                        val path = categoryIconPath(s, FoodQueryState(16))
                        drawCategoryIcon(scope, color, stroke, path)
                        return Unit
                    }
                    "grain" -> {
                        val path = categoryIconPath(s, FoodQueryState(17))
                        drawCategoryIcon(scope, color, stroke, path)
                        // Six seed ovals in two columns. Each entry gives centre x, centre y and
                        // rotation in degrees; the left column tilts 45° and the right column
                        // −54°.
                        val seeds = listOf(
                            Triple(10f, 6f, 45f),
                            Triple(19f, 7f, -54f),
                            Triple(9f, 9f, 45f),
                            Triple(19f, 10f, -54f),
                            Triple(9f, 12f, 45f),
                            Triple(18f, 13f, -54f)
                        )
                        for (row in seeds) {
                            val dx = row.first
                            val dy = row.second
                            val angleDeg = row.third
                            val pivot = Offset(dx * s, dy * s)
                            val dc = scope.drawContext
                            val oldSize = dc.size
                            // Saving the canvas stops each seed's rotation from carrying over to
                            // the next seed or to later drawing. The finally block restores it
                            // even if drawing throws, and also puts back the recorded size.
                            dc.canvas.save()
                            try {
                                dc.transform.rotate(angleDeg, pivot)
                                val seedPath = Path()
                                // The oval is 4.5 by 2.2 units around the seed centre. Seed (10,
                                // 6) at s = 2 spans 15.5..24.5 by 9.8..14.2 px before it is
                                // rotated about (20, 12).
                                val left = (dx - 2.25f) * s
                                val top = (dy - 1.1f) * s
                                val right = (dx + 2.25f) * s
                                val bottom = (dy + 1.1f) * s
                                seedPath.addOval(Rect(left, top, right, bottom))
                                scope.drawPath(seedPath, color, style = stroke)
                            } finally {
                                dc.canvas.restore()
                                dc.size = oldSize
                            }
                        }
                        return Unit
                    }
                    "dairy" -> {
                        val path = categoryIconPath(s, FoodQueryState(19))
                        drawCategoryIcon(scope, color, stroke, path)
                        return Unit
                    }
                    "nut" -> {
                        val path = categoryIconPath(s, FoodQueryState(20))
                        drawCategoryIcon(scope, color, stroke, path)
                        return Unit
                    }
                    "sauce" -> {
                        val path = categoryIconPath(s, FoodQueryState(21))
                        drawCategoryIcon(scope, color, stroke, path)
                        // Three small drops are drawn with the default fill style, unlike the
                        // stroked outline above.
                        val drops = ScaledPathBuilder(s)
                        drops.addOval(1.2f, 18.8f, 2.3f, 2.3f)
                        drops.addOval(3.45f, 16.05f, 2.3f, 2.3f)
                        drops.addOval(6.7f, 19.2f, 2.3f, 2.3f)
                        scope.drawPath(drops.path, color)
                        return Unit
                    }
                    "drink" -> {
                        val path = categoryIconPath(s, FoodQueryState(22))
                        drawCategoryIcon(scope, color, stroke, path)
                        return Unit
                    }
                    "prot" -> {
                        val egg = categoryIconPath(s, FoodQueryState(18))
                        drawCategoryIcon(scope, color, stroke, egg)
                        val yolk = Path()
                        // The yolk is a 6-unit circle centred on the grid middle (12, 12). It is
                        // filled at 25% alpha first, then outlined with the full-colour stroke so
                        // the edge stays solid.
                        yolk.addOval(Rect(9f * s, 9f * s, 15f * s, 15f * s))
                        scope.drawPath(yolk, color.copy(alpha = 0.25f))
                        scope.drawPath(yolk, color, style = stroke)
                        return Unit
                    }
                    "other" -> {
                        // Three filled dots, each 3.2 units across, are centred on row 12 at these
                        // x positions. No category path is used for this icon.
                        val dots = listOf(6.5f, 12f, 17.5f)
                        for (dotX in dots) {
                            val cx = dotX.toFloat()
                            val dot = Path()
                            val left = (cx - 1.6f) * s
                            val top = 10.4f * s
                            val right = (cx + 1.6f) * s
                            val bottom = 13.6f * s
                            dot.addOval(Rect(left, top, right, bottom))
                            scope.drawPath(dot, color)
                        }
                        return Unit
                    }
                    else -> {
                        // Four round rects, placed at offsets 4 and 13.5 on each axis (one per
                        // quadrant), form the "all" icon. The path is drawn through
                        // drawCategoryIcon like the others.
                        val allPath = ScaledPathBuilder(s)
                        allPath.addRoundRect(4f, 4f)
                        allPath.addRoundRect(13.5f, 4f)
                        allPath.addRoundRect(4f, 13.5f)
                        allPath.addRoundRect(13.5f, 13.5f)
                        drawCategoryIcon(scope, color, stroke, allPath.path)
                        return Unit
                    }
                }
            }
            else -> {
                val stat = value as MealDayStat
                // A day with any entries gets a fixed tint at 70% alpha. A zero or negative count
                // uses the constructor colour.
                val bgColor = if (stat.count > 0) {
                    Color(0xFFFA746F).copy(alpha = 0.7f)
                } else {
                    color
                }
                val size = scope.size
                // Fills the whole canvas with 4 dp corners, converted to pixels using the scope's
                // density.
                val radius = CornerRadius(with(scope) { 4.dp.toPx() })
                scope.drawRoundRect(
                    color = bgColor, size = size, cornerRadius = radius
                )
                return Unit
            }
        }
    }
}
