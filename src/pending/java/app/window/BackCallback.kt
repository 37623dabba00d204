/*
 * Base for back handlers, holding an enabled flag, gesture hooks and a list of cancellables that
 * cancelPendingCallbacks cancels one by one.
 */
package app.window

import java.util.concurrent.CopyOnWriteArrayList

abstract class BackCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled

    var enabledChangedListener: (() -> Unit)? = null

    /**
     * The copy-on-write list lets a cancel call change the list while cancelPendingCallbacks
     * loops, because the loop walks a snapshot.
     */
    val cancellables = CopyOnWriteArrayList<Cancellable>()

    abstract fun handleOnBackPressed()

    open fun onBackStarted(backEvent: BackEvent) {}

    open fun onBackProgressed(backEvent: BackEvent) {}

    open fun onEnabledChanged() {}

    fun cancelPendingCallbacks() {
        for (cancellable in cancellables) {
            cancellable.cancel()
        }
    }
}
