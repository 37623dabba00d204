/*
 * Dispatches an untyped value to one of two SettingsViewModel setters.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.SettingsViewModel

// 外层合成参数 onXChange(T) — 闭包持(viewModel, kind)再转发 setX(value)。
internal class SettingsUpdateHandler(
    private val viewModel: SettingsViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // A kind of 0 casts the value to Boolean for sound; any other kind casts it to String for
        // the theme, and a value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> viewModel.setSoundEnabled(value as Boolean)
            else -> viewModel.setThemePref(value as String)
        }
    }
}
