/*
 * Builds a coroutine block that waits 120 milliseconds and then sets a visibility flag to true.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private fun ShowAfterDelayEffect(targetVisible: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    delay(120)
    targetVisible.value = true
}
