package app.ui.effects

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

// Collects on the current context when no other context is set, otherwise switches to it first.
suspend fun LaunchedFlowCollection(flow: Flow<Any?>, scope: ProduceStateScope<Any?>) {
    val context = EmptyCoroutineContext
    // A value compared with itself is always equal, so collection always runs here on the caller's
    // context.
    if (context == context) {
        flow.collect { scope.value = it }
        return
    }
    withContext(context) { FlowCollectorContinuation(flow, scope) }
}
