/*
 * Trims the code and asks the repository to check it. The result's valid flag goes into
 * inviteCodeValid, and a failed Result sets it to false instead.
 */
package app.ui.auth

import com.prirozo.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.update

suspend fun CheckInviteCodeSuspend(viewModel: AuthViewModel, value: String) {
    val trimmed = value.trim()
    val checkResult = viewModel.repo.checkInviteCode(trimmed)
    if (checkResult.isSuccess) {
        val result = checkResult.getOrThrow()
        viewModel._state.update { it.copy(inviteCodeValid = result.valid) }
    }
    if (checkResult.exceptionOrNull() != null) {
        viewModel._state.update { it.copy(inviteCodeValid = false) }
    }
}
