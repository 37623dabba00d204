package app.ui.effects

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow into the produced state while the lifecycle is at least STARTED.
suspend fun LifecycleCollectEffect(lifecycle: Lifecycle, flow: Flow<Any?>,
    producerValue: ProduceStateScope<Any?>) {
    // Cancels collection below STARTED and starts a fresh collection on each return to STARTED.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        LaunchedFlowCollection(flow, producerValue)
    }
}
