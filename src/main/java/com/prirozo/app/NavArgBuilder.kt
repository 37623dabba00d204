/*
 * Serves as one shared lambda for navigation setup, where the index given at construction picks
 * what a call does with its argument. Indices 0 to 19 set a NavArgumentBuilder's type, nullability
 * and default, and 20 and 21 divide an Int. Most higher indices, and the fallback, adjust a
 * NavOptionsBuilder or PopUpToBuilder. Index 22 creates a nested instance with index 23 as its
 * pop-up block, so those two must stay paired. Each branch casts its argument to the type it
 * expects, so passing the wrong object throws ClassCastException.
 */
package com.prirozo.app

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.i18n.Localizer

/** 导航参数与导航选项共用的回调，按 index 选择具体行为。 */
class NavArgBuilder(private val index: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val intType = NavType.IntType
        val stringType = NavType.StringType
        when (index) {
            // Indices 0 to 7 are identical: each declares a required string argument with no
            // default.
            0 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            1 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            2 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            3 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            4 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            5 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            6 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            7 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            // A nullable string that defaults to null, so the route may omit it. Indices 10 and 12
            // repeat this.
            8 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                holder.nullable = true
                holder.defaultValue = null
                return Unit
            }
            9 -> {
                val holder = p1 as NavArgumentBuilder
                // A boolean that becomes false when absent.
                holder.type = NavType.BoolType
                holder.defaultValue = false
                return Unit
            }
            10 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                holder.nullable = true
                holder.defaultValue = null
                return Unit
            }
            11 -> {
                val holder = p1 as NavArgumentBuilder
                // A long that becomes 0 when absent.
                holder.type = NavType.LongType
                holder.defaultValue = 0L
                return Unit
            }
            12 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                holder.nullable = true
                holder.defaultValue = null
                return Unit
            }
            13 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            14 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            15 -> {
                val holder = p1 as NavArgumentBuilder
                // A required integer with no default. Index 19 is the same.
                holder.type = intType
                return Unit
            }
            16 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                return Unit
            }
            17 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                // The default is the localized text, computed when this block runs rather than on
                // each navigation.
                holder.defaultValue = Localizer.localize("引导音频")
                return Unit
            }
            18 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = stringType
                // An optional string whose default is empty text rather than null.
                holder.defaultValue = ""
                return Unit
            }
            19 -> {
                val holder = p1 as NavArgumentBuilder
                holder.type = intType
                return Unit
            }
            // Integer division truncates toward zero: 300 gives 60, 12 gives 2 and −7 gives −1.
            // Index 21 is the same.
            20 -> return (p1 as Int) / 5
            21 -> return (p1 as Int) / 5
            22 -> {
                val builder = p1 as NavOptionsBuilder
                // Pops back to destination id 0 using index 23's block, which makes the pop
                // inclusive. launchSingleTop then avoids stacking a second copy of the top
                // destination.
                builder.popUpTo(0, NavArgBuilder(23) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                return Unit
            }
            23 -> {
                val popUpBuilder = p1 as PopUpToBuilder
                popUpBuilder.inclusive = true
                return Unit
            }
            24 -> {
                p1 as Boolean
                return Unit
            }
            25 -> {
                val builder = p1 as NavOptionsBuilder
                // Indices 25 to 28 only set launchSingleTop, so navigating to the destination
                // already on top reuses it.
                builder.launchSingleTop = true
                return Unit
            }
            26 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                return Unit
            }
            27 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                return Unit
            }
            28 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                return Unit
            }
            else -> {
                val popUpBuilder = p1 as PopUpToBuilder
                // Any index not listed above is treated as a PopUpToBuilder block that keeps the
                // saved state of popped destinations.
                popUpBuilder.saveState = true
                return Unit
            }
        }
    }
}
