/*
 * Base controller for edge-to-edge system bars: prepareWindow does nothing by default, while
 * applyStyle makes content draw behind the bars, picks each bar's color from its style's scrims
 * and sets icon appearance; subclasses override either step.
 */
package app.window

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class SystemBarsController {
    open fun prepareWindow(window: Window) = Unit

    open fun applyStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarContrastEnforced: Boolean,
        navigationBarContrastEnforced: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Each contrast flag picks both the bar color and the icon appearance, keeping them
        // paired: enforced = true gives darkScrim with light icons, and false gives lightScrim
        // with dark icons.
        window.statusBarColor =
            if (statusBarContrastEnforced) {
                statusBarStyle.darkScrim
            } else {
                statusBarStyle.lightScrim
            }
        window.navigationBarColor =
            if (navigationBarContrastEnforced) {
                navigationBarStyle.darkScrim
            } else {
                navigationBarStyle.lightScrim
            }

        // The compat controller picks the API 30 (R) or the older implementation itself.
        val insetsController = WindowInsetsControllerCompat(window, view)
        insetsController.setAppearanceLightStatusBars(!statusBarContrastEnforced)
        insetsController.setAppearanceLightNavigationBars(!navigationBarContrastEnforced)
    }
}
