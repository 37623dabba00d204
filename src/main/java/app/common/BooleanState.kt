package app.common

import androidx.compose.runtime.MutableState

/** Writes [value] into a boolean state (a dialog's or sheet's visibility). */
fun updateBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
