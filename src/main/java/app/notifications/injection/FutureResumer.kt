/*
 * Runnable that copies a finished future's outcome into a suspended continuation. The argument
 * order of the constructor fixes the mode: continuation first gives mode 0, and future first gives
 * mode 1. Run reads the future and resumes with its value, or turns a failure into a cancellation
 * or an exception on the continuation.
 */
package app.notifications.injection

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FutureResumer<V> : Runnable {
    constructor(
        continuation: CancellableContinuation<V>,
        future: ListenableFuture<out V>
    ) {
        this.mode = 0
        this.continuation = continuation
        this.future = future
    }

    constructor(
        future: ListenableFuture<out V>,
        continuation: CancellableContinuation<V>
    ) {
        this.mode = 1
        this.future = future
        this.continuation = continuation
    }

    private val mode: Int
    private val continuation: CancellableContinuation<V>
    private val future: ListenableFuture<out V>

    override fun run() {
        when (mode) {
            0 -> {
                val cont = continuation
                try {
                    cont.resumeWith(Result.success(future.get()))
                } catch (e: Throwable) {
                    // Unwraps an ExecutionException to the task's own failure; a cancellation
                    // without a cause cancels with itself.
                    var exception = e.cause ?: e
                    if (e is CancellationException) {
                        cont.cancel(exception)
                    } else {
                        cont.resumeWithException(exception)
                    }
                }
            }
            else -> {
                val observed = future
                val cont = continuation
                // Checks cancellation first, so a cancelled future cancels the continuation
                // instead of being read.
                if (observed.isCancelled) cont.cancel(null)
                else try {
                    // Reads the value without giving up on thread interrupts.
                    cont.resume(Uninterruptibles.getUninterruptibly(observed))
                } catch (e: ExecutionException) {
                    cont.resumeWithException(e.cause ?: throw KotlinNullPointerException())
                }
            }
        }
    }
}
