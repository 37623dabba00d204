/*
 * Logs in with a trimmed phone and an untrimmed password: it sets loading, calls loginEmail, then
 * records success and syncs membership, or records the error message.
 */
package app.ui.auth

import com.prirozo.app.ui.auth.AuthViewModel
import errors.errorMessage
import kotlinx.coroutines.flow.update

suspend fun PasswordLoginAction(viewModel: AuthViewModel, phone: String, password: String) {
    viewModel._state.update { it.copy(isLoading = true, error = null) }
    val result = viewModel.repo.loginEmail(phone.trim(), password)
    if (result.isSuccess) {
        viewModel._state.update { it.copy(isLoading = false, success = true) }
        viewModel.syncMembershipAfterAuth()
    }
    result.exceptionOrNull()?.let {
        viewModel._state.update { s -> s.copy(isLoading = false, error = it.errorMessage()) }
    }
}
