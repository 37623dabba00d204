/*
 * Ticks the state's countdown down once per second, ending at zero.
 */
package app.ui.auth

import com.prirozo.app.ui.auth.AuthViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

private suspend fun AuthViewModel.countdownCoroutine(seconds: Int) {
    var remaining = seconds
    // For seconds = 3 the state shows 3, 2, 1, then 0; zero or negative input goes straight to 0.
    while (remaining > 0) {
        _state.update { it.copy(countdown = remaining) }
        delay(1000)
        remaining--
    }
    _state.update { it.copy(countdown = 0) }
}
