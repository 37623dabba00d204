package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * A settings screen's click that flips one dialog or sheet flag held in [state]: it opens what is
 * closed and closes what is open (TopBarContent's support text button uses kind 1).
 */
class SettingsStateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
