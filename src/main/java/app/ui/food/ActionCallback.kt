/*
 * Adapts plain callbacks into the lambda shapes that Compose keyboard actions and swipe-to-dismiss
 * state expect.
 */
package app.ui.food

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.SwipeToDismissBoxValue

private object ActionCallback {
    fun onKeyboardAction(action: () -> Unit): KeyboardActionScope.() -> Unit = {
        action()
    }

    fun onOptionalKeyboardAction(action: (() -> Unit)?): KeyboardActionScope.() -> Unit = {
        action?.invoke()
    }

    /**
     * Only an end-to-start swipe runs the delete callback and returns true to accept the
     * dismissal; any other value is rejected.
     */
    fun confirmDismiss(onConfirmSwipeDelete: () -> Unit): (SwipeToDismissBoxValue) -> Boolean = { value ->
        if (value == SwipeToDismissBoxValue.EndToStart) {
            onConfirmSwipeDelete()
            true
        } else {
            false
        }
    }
}
