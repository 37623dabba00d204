/*
 * Callback that cancels the held future without interrupting it, whatever cause it receives.
 */
package app.notifications.injection

import com.google.common.util.concurrent.ListenableFuture

class FutureCanceller<V>(
    private val future: ListenableFuture<out V>,
    private val mode: Int
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
