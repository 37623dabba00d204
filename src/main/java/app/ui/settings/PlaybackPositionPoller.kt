package app.ui.settings

import com.prirozo.app.ui.settings.AudioPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Refreshes the playback position and duration every 500 ms while the scope is active.
suspend fun AudioPlayerViewModel.poll(scope: CoroutineScope) {
    if (!scope.isActive) return
    while (true) {
        // The delay runs before each read, so the first refresh lands 500 ms after the call.
        delay(500L)
        val current = _state.value
        // Negative player readings are stored as 0.
        val position = player.currentPosition.coerceAtLeast(0L)
        val duration = player.duration.coerceAtLeast(0L)
        _state.value = current.copy(positionMs = position, durationMs = duration)
        if (!scope.isActive) break
    }
}
