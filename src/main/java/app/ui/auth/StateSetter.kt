/*
 * A single function object that writes an incoming value into a MutableState, using caseIndex to
 * pick the cast and any check. Most cases cast and store. Cases 2 and 9 accept a String only up to
 * 6 characters. Cases 0 and the default store the focus flag of a FocusState. Case 18 registers a
 * dispose handler, and case 28 calls setFlag with false at once.
 */
package app.ui.auth

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.ui.challenge.ChallengeGroup
import app.ui.challenge.ChallengeVerdict
import app.ui.challenge.SeverityOption
import app.ui.settings.setFlag

/**
 * Since it implements (Any?) -> Any?, one instance can be passed wherever a one-argument lambda is
 * expected, with caseIndex fixed when it is built.
 */
class StateSetter(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * A value of the wrong type for the chosen case throws ClassCastException before anything is
     * written.
     */
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> state.value = (obj as FocusState).isFocused
            1 -> state.value = obj as String
            2 -> {
                val updated = obj as String
                // Longer input is dropped, not cut: "123456" is stored, while "1234567" leaves the
                // old value unchanged.
                if (updated.length <= 6) state.value = updated
            }
            3 -> state.value = obj as String
            4 -> state.value = obj as String
            5 -> state.value = obj as String
            6 -> state.value = obj as String
            7 -> state.value = obj as Boolean
            8 -> state.value = obj as String
            9 -> {
                val updated = obj as String
                if (updated.length <= 6) state.value = updated
            }
            10 -> state.value = obj as String
            11 -> state.value = obj as String
            12 -> state.value = obj as Boolean
            13 -> state.value = obj as ChallengeVerdict
            14 -> state.value = obj as ChallengeGroup
            15 -> state.value = obj as ChallengeGroup
            16 -> state.value = obj as SeverityOption
            17 -> state.value = obj as SeverityOption
            // Returns the DisposableEffectResult from onDispose, so this case can serve as a
            // DisposableEffect body; setFlag runs with false only when the effect is disposed.
            18 -> return (obj as DisposableEffectScope).onDispose { setFlag(state as MutableState<Boolean>, false) }
            19 -> state.value = obj as Float
            20 -> state.value = obj as String
            21 -> state.value = obj as Boolean
            22 -> state.value = obj as String
            23 -> state.value = obj as String
            24 -> state.value = obj as String
            25 -> state.value = obj as Boolean
            26 -> state.value = obj as Boolean
            27 -> state.value = obj as String
            28 -> setFlag(state as MutableState<Boolean>, false)
            else -> state.value = (obj as FocusState).isFocused
        }
        // Every case but 18 returns Unit.
        return Unit
    }
}
