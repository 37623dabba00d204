package com.prirozo.app

import android.content.res.Resources

/**
 * The dark-mode test that ActionLambda's edge-to-edge style (kind 0) hands to SystemBarStyle.auto:
 * the bars follow the dark flag the app passes, not the system's night mode.
 */
class BarStyleLambda(private val isDark: Boolean, private val kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = isDark
}
