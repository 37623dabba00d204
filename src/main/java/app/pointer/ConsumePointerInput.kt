/*
 * Loops until the coroutine is cancelled, consuming every change of each pointer event during the
 * Final pass.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.consumePointerInput() {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Final)
            event.changes.forEach(PointerInputChange::consume)
        }
    }
}
