/*
 * Logs in with a phone and code via the repository, moving the view model's shared state from
 * loading to either success or an error message; success also triggers a membership sync.
 */
package app.ui.auth

import com.prirozo.app.ui.auth.AuthViewModel
import errors.errorMessage
import kotlinx.coroutines.flow.update

suspend fun CodeLoginAction(viewModel: AuthViewModel, phone: String, code: String) {
    viewModel._state.update { it.copy(isLoading = true, error = null) }
    val result = viewModel.repo.loginGoogle(phone, code)
    if (result.isSuccess) {
        val response = result.getOrThrow()
        // requiresOnboarding is true when the returned user's ibsSubtype is null or blank;
        // inviteBonusDays stays null if no invite bonus came back.
        viewModel._state.update {
            it.copy(
                isLoading = false,
                success = true,
                inviteBonusDays = response.inviteBonus?.days,
                requiresOnboarding = response.user.ibsSubtype.isNullOrBlank()
            )
        }
        viewModel.syncMembershipAfterAuth()
    }
    result.exceptionOrNull()?.let {
        viewModel._state.update { s -> s.copy(isLoading = false, error = it.errorMessage()) }
    }
}
