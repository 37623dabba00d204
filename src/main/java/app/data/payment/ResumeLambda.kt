package app.data.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** Suspending block that returns the result of [flow]'s suspending call. */
fun resumeLambda(flow: Deferred<*>): suspend CoroutineScope.() -> Any? = {
    flow.await()
}
