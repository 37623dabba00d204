/*
 * Works as a DisposableEffect body that paints both system bars one color, picks icon contrast
 * from that color's luminance, and returns a SystemBarsRestorer carrying the prior state.
 */
package app.ui.settings

import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.membership.SystemBarsRestorer

private class StatusBarColorEffect(
    private val window: Window?,
    private val view: View,
    private val color: Color,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Without a window nothing is changed or recorded, so a no-op result is returned.
        val w = window ?: return app.ui.membership.NoOpDisposable()
        val controller = WindowInsetsControllerCompat(w, view)
        // Prior appearance and colors are read before the writes below, so the restorer gets the
        // pre-effect state, not the new one.
        val previousStatusLight = controller.isAppearanceLightStatusBars
        val previousNavLight = controller.isAppearanceLightNavigationBars
        val previousStatusBarColor = w.statusBarColor
        val previousNavigationBarColor = w.navigationBarColor
        // Light bar backgrounds get dark icons
        val useDarkIcons = color.luminance() >= 0.5f
        controller.isAppearanceLightStatusBars = useDarkIcons
        controller.isAppearanceLightNavigationBars = useDarkIcons
        w.statusBarColor = color.toArgb()
        w.navigationBarColor = color.toArgb()
        return SystemBarsRestorer(
            controller,
            previousStatusLight,
            previousNavLight,
            w,
            previousStatusBarColor,
            previousNavigationBarColor,
            0,
        )
    }
}
