/*
 * Wraps a Kotlin lambda as a platform OnBackInvokedCallback, so callers can register plain
 * functions for back handling.
 */
package app.window

import android.window.OnBackInvokedCallback

/**
 * Delegates [onBackInvoked] to a lambda.
 */
class BackInvokedCallbackAdapter(
    val onBackInvokedAction: () -> Unit,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        onBackInvokedAction()
    }
}
