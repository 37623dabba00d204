package app.ui.effects

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

// Collects every emitted value into the produced state.
suspend fun FlowCollectorContinuation(flow: Flow<Any?>, scope: ProduceStateScope<Any?>) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect { scope.value = it }
}
