package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Reveals the item after a delay proportional to its index.
private fun StaggeredRevealEffect(
    enabled: Boolean,
    index: Int,
    targetVisible: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
            if (enabled && !targetVisible.value) {
                // Index 4 waits 180 ms; already-visible items skip the delay on relaunch.
                delay(index * 45L)
                targetVisible.value = true
            }
        }
