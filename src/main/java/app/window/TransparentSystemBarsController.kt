/*
 * Cutout-aware controller that makes both system bars fully transparent; here the contrast flags
 * choose only the icon appearance, not the bar color.
 */
package app.window

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class TransparentSystemBarsController : CutoutSystemBarsController() {
    override fun applyStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarContrastEnforced: Boolean,
        navigationBarContrastEnforced: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // From Android Q the system may draw its own contrast scrim behind the bars, and turning
        // enforcement off keeps them truly transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        val insetsController = WindowInsetsControllerCompat(window, view)
        // A flag of true gives light icons and false gives dark icons, the same mapping the base
        // class uses.
        insetsController.setAppearanceLightStatusBars(!statusBarContrastEnforced)
        insetsController.setAppearanceLightNavigationBars(!navigationBarContrastEnforced)
    }
}
