/*
 * Resends a verification code to the trimmed phone number, setting the loading flag around the
 * call and recording either codeSent or a friendly error message.
 */
package app.ui.auth

import com.prirozo.app.ui.settings.friendlyMessage as toErrorMessage
import com.prirozo.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.update

private suspend fun AuthViewModel.resendCodeCoroutine(phone: String, code: String) {
    _state.update { it.copy(isLoading = true, error = null) }
    repo.sendPhoneCode(phone.trim(), code)
        .onSuccess {
            // The countdown restarts only after a successful send.
            _state.update { s -> s.copy(isLoading = false, codeSent = true) }
            startCountdown()
        }
        .onFailure { e -> _state.update { s -> s.copy(isLoading = false, error = e.toErrorMessage()) } }
}
