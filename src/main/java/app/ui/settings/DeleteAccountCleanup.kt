/*
 * Wipes a user's local data: DeleteUserDataJob runs in one Room transaction, then the claim store,
 * pending onboarding keys and saved membership status are reset.
 */
package app.ui.settings

import androidx.room.withTransaction
import app.account.UserSession
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.ui.settings.DeleteAccountViewModel

suspend fun DeleteAccountCleanup(viewModel: DeleteAccountViewModel, request: UserSession) {
    // The job's database writes commit or roll back together if it throws.
    viewModel.database.withTransaction {
        DeleteUserDataJob(viewModel, request)()
    }
    viewModel.challengeRepository.resetClaimStore(request.userId)
    val context = viewModel.context
    val sharedPreferences = context.getSharedPreferences("onboarding", 0)
    // For userId 42 this removes redflag_pending_42 and redflag_pending_42_a, but not
    // redflag_pending_420.
    val pendingPrefix = "redflag_pending_" + request.userId
    val editor = sharedPreferences.edit()
    // Drop the user's pending entry and every key derived from it
    sharedPreferences.getAll().keys.filter {
            key -> key == pendingPrefix || key.startsWith("${pendingPrefix}_")
    }.forEach { editor.remove(it) }
    editor.apply()
    viewModel.membershipRepository.saveMembershipStatus(false, 0L, "")
}
