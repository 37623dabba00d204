package app.window

import android.os.Build
import android.support.v4.media.session.b_2
import android.view.View
import android.view.Window
import androidx.core.view.o0_2
import androidx.core.view.p0_2
import app.util.ChallengeCatalog

/**
 * Base controller. prepareWindow does nothing here, and subclasses override it or applyStyle.
 */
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
        ChallengeCatalog.setDecorFitsSystemWindows(window, false)
        // A true contrast flag picks the style's dark scrim and false picks its light scrim. The
        // navigation bar follows the same rule.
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

        // API 30 (R) and above use p0_2 and older levels use o0_2. Both are driven the same way
        // below.
        val insetsController: b_2 =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                p0_2(window)
            } else {
                o0_2(window)
            }
        // Each flag is inverted before it is passed on, so an enforced bar passes false.
        insetsController.W(!statusBarContrastEnforced)
        insetsController.V(!navigationBarContrastEnforced)
    }
}
