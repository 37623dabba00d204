package app.ui.auth

import com.prirozo.app.ui.settings.friendlyMessage as toErrorMessage
import com.prirozo.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.update

/**
 * Sends a verification code to the trimmed email address, then marks codeSent and starts the
 * countdown, or stores the mapped error message.
 */
private suspend fun AuthViewModel.sendCodeCoroutine(email: String, code: String) {
    // Clearing error here keeps an old failure from showing while the new request runs.
    _state.update { it.copy(isLoading = true, error = null) }
    repo.sendEmailCode(email.trim(), code)
        .onSuccess {
            _state.update { s -> s.copy(isLoading = false, codeSent = true) }
            startCountdown()
        }
        .onFailure { e -> _state.update { s -> s.copy(isLoading = false, error = e.toErrorMessage()) } }
}
