package app.window

import android.view.Window
import android.os.Build
import android.view.WindowManager

internal class LayoutSystemBarsController : TransparentSystemBarsController() {
    /**
     * This replaces the inherited short-edges cutout mode with the always mode. applyStyle is inherited unchanged.
     */
    override fun prepareWindow(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
    }
}
