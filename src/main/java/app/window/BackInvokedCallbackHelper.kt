package app.window

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * Takes the dispatcher and callback as [Any] and casts them to the platform types.
 */
internal object BackInvokedCallbackHelper {
    /** Creates an OnBackInvokedCallback. */
    fun createCallback(onBackInvoked: () -> Unit): OnBackInvokedCallback =
        BackInvokedCallbackAdapter(onBackInvoked)

    /** Registers [callback] on [dispatcher] with the given priority. */
    fun registerCallback(dispatcher: Any, priority: Int, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            priority,
            callback as OnBackInvokedCallback,
        )
    }

    /** Unregisters [callback] from [dispatcher]. */
    fun unregisterCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback,
        )
    }
}
