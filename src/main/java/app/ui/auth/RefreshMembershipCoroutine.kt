package app.ui.auth

import com.prirozo.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.first

private suspend fun AuthViewModel.refreshMembershipCoroutine() {
    // Only refresh if logged in
    val token = repo.accessTokenFlow.first() ?: return
    // The token gets a Bearer prefix, e.g. "abc" becomes "Bearer abc".
    val bearer = "Bearer $token"
    // Refresh membership status
    membershipRepo.refreshStatus(bearer)
    billingRepo
}
