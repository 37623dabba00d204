/*
 * Maps an integer kind to one fixed write into a shared MutableState. Most kinds store false, true
 * or null. Kind 5 instead moves the state to the next entry of defaultScenes().
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

internal class RememberedCallback(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    /**
     * The casts to MutableState<Boolean> are unchecked. Because of type erasure, they pass no
     * matter what the state actually holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 5 requires state to hold an EatingOutState and throws on null or another type; any
        // kind outside 0–28 writes false.
        when (kind) {
            // Kinds 0–4, 13–16, 19 and 20 go through setFlag. All other kinds assign state.value
            // directly.
            0 -> setFlag(state as MutableState<Boolean>, false)
            1 -> setFlag(state as MutableState<Boolean>, false)
            2 -> setFlag(state as MutableState<Boolean>, false)
            3 -> setFlag(state as MutableState<Boolean>, true)
            4 -> setFlag(state as MutableState<Boolean>, true)
            // Advance to the next scene, wrapping around; an unknown current scene starts over at the first one
            5 -> state.value = defaultScenes()[(defaultScenes().indexOfFirst { it.id == (state.value as EatingOutState).id } + 1) % defaultScenes().size]
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = true
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = true
            12 -> state.value = false
            13 -> setFlag(state as MutableState<Boolean>, false)
            14 -> setFlag(state as MutableState<Boolean>, false)
            15 -> setFlag(state as MutableState<Boolean>, false)
            16 -> setFlag(state as MutableState<Boolean>, false)
            17 -> state.value = true
            18 -> state.value = false
            19 -> setFlag(state as MutableState<Boolean>, false)
            20 -> setFlag(state as MutableState<Boolean>, false)
            21 -> state.value = false
            // Kinds 22 and 24 store null, so anything that reads this state must accept null.
            22 -> state.value = null
            23 -> state.value = false
            24 -> state.value = null
            25 -> state.value = false
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = false
        }
    }
}
