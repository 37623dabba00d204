/*
 * Holds navigation option blocks chosen by caseIndex, each applied to the builder it receives as
 * its Any? argument. Some cases expect a NavOptionsBuilder and set popUpTo or launchSingleTop on
 * it. Others expect the PopUpToBuilder of an outer popUpTo call and set inclusive or saveState
 * there. Many indices have identical bodies, so a new index can copy an existing one. Passing the
 * wrong builder type throws ClassCastException.
 */
package com.prirozo.app

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class NavigationGraphCallback(
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val builder = p1 as NavOptionsBuilder
                // Cases 0, 8, 12, 16, 17, 19, 22 and 23 all apply this same inclusive popUpTo(0)
                // block.
                builder.popUpTo(0) { inclusive = true }
            }
            1 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                // The PopUpToBuilder cases that set inclusive also remove the popUpTo target
                // itself, not just the entries above it.
                popUpToBuilder.inclusive = true
            }
            2 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
            }
            3 -> {
                val builder = p1 as NavOptionsBuilder
                // Case 4 is identical. With a stack of auth_splash then login, navigating with
                // this block leaves only the new destination, because auth_splash is popped as
                // well.
                builder.popUpTo("auth_splash") { inclusive = true }
            }
            4 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo("auth_splash") { inclusive = true }
            }
            5 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            6 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            7 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                // NavigationCallback case 3 uses this case to save the state of the screens popped
                // during a tab switch.
                popUpToBuilder.saveState = true
            }
            8 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
            }
            9 -> {
                val builder = p1 as NavOptionsBuilder
                // The settings entry and everything above it are removed before the new
                // destination is pushed.
                builder.popUpTo("settings") { inclusive = true }
            }
            10 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            11 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            12 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
            }
            13 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            14 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            15 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
            }
            16 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
            }
            17 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
            }
            18 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            19 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
            }
            20 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            21 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            22 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
            }
            23 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
            }
            24 -> {
                val builder = p1 as NavOptionsBuilder
                // The login entry is removed, so pressing back from the new destination does not
                // return to login.
                builder.popUpTo("login") { inclusive = true }
            }
            25 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            26 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            27 -> {
                val builder = p1 as NavOptionsBuilder
                // The paywall entry and everything above it are removed along with the navigation.
                builder.popUpTo("membership_paywall") { inclusive = true }
            }
            28 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
            }
            else -> {
                // This is the fallback for every index not listed above, negative ones included.
                // It is the only block that combines the inclusive popUpTo(0) with
                // launchSingleTop.
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
                builder.launchSingleTop = true
            }
        }
    }
}
