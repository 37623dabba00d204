package app.ui.knowledge

import androidx.compose.runtime.MutableState

/** Writes [value] into [state]. */
fun <T> setStateValue(state: MutableState<T>, value: T) {
    state.value = value
}
