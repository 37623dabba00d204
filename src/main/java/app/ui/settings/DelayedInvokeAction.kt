/*
 * Suspends 2500 ms and then runs the action, but only when the flag is set.
 */
package app.ui.settings

import kotlinx.coroutines.delay

private suspend fun DelayedInvokeAction(delay: Boolean, action: () -> Unit) {
    if (delay) {
        delay(2500)
        action()
    }
}
