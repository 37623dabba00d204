package app.notifications.injection

import futures.ConfigFuture

class FutureCanceller<V>(
    private val future: ConfigFuture<out V>,
    private val mode: Int
) : (Throwable?) -> Unit {

    /**
     * Cancelling the coroutine cancels the future without interrupting a running task.
     */
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
