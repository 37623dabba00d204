package app.window

import android.view.Window
import androidx.credentials.provider.a_2

open class CutoutSystemBarsController : SystemBarsController() {
    /**
     * Only the window attributes are touched here. Bar colours are left to applyStyle.
     */
    override fun prepareWindow(window: Window) {
        a_2.s(window.attributes)
    }
}
