/*
 * Lets the window lay out into the display cutout along the short edges on Android P and newer;
 * older versions keep the default mode.
 */
package app.window

import android.view.Window
import android.os.Build
import android.view.WindowManager

open class CutoutSystemBarsController : SystemBarsController() {
    override fun prepareWindow(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
