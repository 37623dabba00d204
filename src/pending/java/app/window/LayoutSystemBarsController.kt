package app.window

import android.view.Window
import androidx.credentials.provider.a_2

internal class LayoutSystemBarsController : TransparentSystemBarsController() {
    /**
     * This replaces the inherited a_2.s call with a_2.y. applyStyle is inherited unchanged.
     */
    override fun prepareWindow(window: Window) {
        a_2.y(window.attributes)
    }
}
