/*
 * Registers with phone, password, code and optional invite and referrer values, then records
 * success with any invite bonus days and syncs membership, or records the failure message.
 */
package app.ui.auth

import com.prirozo.app.ui.auth.AuthViewModel
import errors.errorMessage
import kotlinx.coroutines.flow.update

suspend fun RegisterWithInviteAction(viewModel: AuthViewModel, phone: String, password: String, code: String, inviteCode: String?, referrer: String?) {
    viewModel._state.update { it.copy(isLoading = true, error = null) }
    // A null invite code stays null, while a null referrer becomes an empty nickname; any value
    // given is trimmed first.
    val result = viewModel.repo.registerEmail(email = phone.trim(), password = password, code = code, inviteCode = inviteCode?.trim(), nickname = referrer?.trim().orEmpty())
    if (result.isSuccess) {
        val response = result.getOrThrow()
        viewModel._state.update { it.copy(isLoading = false, success = true, inviteBonusDays = response.inviteBonus?.days) }
        viewModel.syncMembershipAfterAuth()
    }
    result.exceptionOrNull()?.let {
        viewModel._state.update { s -> s.copy(isLoading = false, error = it.errorMessage()) }
    }
}
