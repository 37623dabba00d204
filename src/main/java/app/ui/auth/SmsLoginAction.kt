/*
 * Logs in through loginPhone with both phone and password trimmed, moving state from loading to
 * success plus a membership sync, or to the error message.
 */
package app.ui.auth

import com.prirozo.app.ui.auth.AuthViewModel
import errors.errorMessage
import kotlinx.coroutines.flow.update

suspend fun SmsLoginAction(viewModel: AuthViewModel, phone: String, password: String) {
    viewModel._state.update { it.copy(isLoading = true, error = null) }
    val result = viewModel.repo.loginPhone(phone.trim(), password.trim())
    if (result.isSuccess) {
        viewModel._state.update { it.copy(isLoading = false, success = true) }
        viewModel.syncMembershipAfterAuth()
    }
    // Runs only on failure, since a successful Result carries no exception.
    result.exceptionOrNull()?.let {
        viewModel._state.update { s -> s.copy(isLoading = false, error = it.errorMessage()) }
    }
}
