package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Single reusable zero-argument callback; kind picks which fixed write it performs on state, so
 * one class serves every action.
 */
internal class RememberedCallback(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 5 requires state to hold a SceneDefinition and throws on null or another type; any
        // kind outside 0–28 writes false.
        when (kind) {
            0 -> setFlagA(state, false)
            1 -> setFlagB(state, false)
            2 -> setFlagC(state, false)
            3 -> setFlagA(state, true)
            4 -> setFlagB(state, true)
            // Advance to the next scene, wrapping around; an unknown current scene starts over at the first one
            5 -> state.value = defaultScenes()[(defaultScenes().indexOfFirst { it.id == (state.value as SceneDefinition).id } + 1) % defaultScenes().size]
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = true
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = true
            12 -> state.value = false
            13 -> setFlag(state, false)
            14 -> setFlag(state, false)
            15 -> setFlag(state, false)
            16 -> setFlag(state, false)
            17 -> state.value = true
            18 -> state.value = false
            19 -> setFlag(state, false)
            20 -> setFlag(state, false)
            21 -> state.value = false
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
