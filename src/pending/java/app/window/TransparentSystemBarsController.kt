package app.window

import android.graphics.Color
import android.os.Build
import android.support.v4.media.session.b_2
import android.view.View
import android.view.Window
import androidx.core.view.o0_2
import androidx.core.view.p0_2
import androidx.media3.exoplayer.source.mediaparser.a_2
import app.util.ChallengeCatalog

open class TransparentSystemBarsController : CutoutSystemBarsController() {
    /**
     * Both bar colours are always transparent here, so the style scrims and contrast flags never
     * choose a colour.
     */
    override fun applyStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarContrastEnforced: Boolean,
        navigationBarContrastEnforced: Boolean,
    ) {
        ChallengeCatalog.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        a_2.j(window)
        a_2.q(window)

        val insetsController: b_2 =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                p0_2(window)
            } else {
                o0_2(window)
            }
        // The contrast flags still reach the controller, inverted as in the base class.
        insetsController.W(!statusBarContrastEnforced)
        insetsController.V(!navigationBarContrastEnforced)
    }
}
