package com.prirozo.app

import app.ui.food.ScaledPathBuilder

/**
 * The outline of one food category icon on the 24-unit grid, used by CategoryIconPainter:
 * 15 fruit, 16 vegetable, 17 grain stalk, 18 egg, 19 milk carton, 20 nut, 21 sauce bottle, 22 cup.
 */
class FoodQueryState(private val shape: Int) : (ScaledPathBuilder) -> Unit {
    override fun invoke(p: ScaledPathBuilder) {
        when (shape) {
            15 -> {
                p.moveTo(12f, 7f)
                p.cubicTo(7f, 4f, 4f, 8f, 4f, 12f)
                p.cubicTo(4f, 17f, 8f, 21f, 12f, 20f)
                p.cubicTo(16f, 21f, 20f, 17f, 20f, 12f)
                p.cubicTo(20f, 8f, 17f, 4f, 12f, 7f)
                p.moveTo(12f, 7f)
                p.quadTo(12f, 4f, 14f, 2.5f)
            }
            16 -> {
                p.moveTo(8f, 7f)
                p.lineTo(16f, 7f)
                p.lineTo(12f, 21f)
                p.lineTo(8f, 7f)
                p.moveTo(12f, 7f)
                p.lineTo(10f, 3f)
                p.moveTo(12f, 7f)
                p.lineTo(14f, 3f)
            }
            17 -> {
                p.moveTo(14f, 3f)
                p.lineTo(14f, 21f)
            }
            18 -> {
                p.moveTo(12f, 3f)
                p.cubicTo(8f, 3f, 5f, 10f, 5f, 14f)
                p.cubicTo(5f, 18f, 8f, 21f, 12f, 21f)
                p.cubicTo(16f, 21f, 19f, 18f, 19f, 14f)
                p.cubicTo(19f, 10f, 16f, 3f, 12f, 3f)
            }
            19 -> {
                p.moveTo(7f, 8f)
                p.lineTo(9f, 3f)
                p.lineTo(15f, 3f)
                p.lineTo(17f, 8f)
                p.lineTo(17f, 21f)
                p.lineTo(7f, 21f)
                p.lineTo(7f, 8f)
                p.lineTo(17f, 8f)
            }
            20 -> {
                p.addOval(6f, 4f, 12f, 16f)
                p.moveTo(12f, 7f)
                p.quadTo(10f, 12f, 12f, 17f)
            }
            21 -> {
                p.moveTo(13f, 3f)
                p.lineTo(17f, 3f)
                p.lineTo(17f, 7f)
                p.lineTo(20f, 10f)
                p.lineTo(20f, 21f)
                p.lineTo(10f, 21f)
                p.lineTo(10f, 10f)
                p.lineTo(13f, 7f)
                p.lineTo(13f, 3f)
            }
            else -> {
                p.moveTo(6f, 7f)
                p.lineTo(18f, 7f)
                p.lineTo(16.5f, 21f)
                p.lineTo(7.5f, 21f)
                p.lineTo(6f, 7f)
                p.moveTo(13f, 7f)
                p.lineTo(15f, 2.5f)
            }
        }
    }
}
