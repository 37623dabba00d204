package app.ui.settings

import com.prirozo.app.data.remote.InviteInfo
import com.prirozo.app.ui.settings.InviteFriendsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// Any failure of the lookup except cancellation comes back as a failed Result instead of being thrown.
suspend fun CoroutineScope.fetchInviteInfo(
    viewModel: InviteFriendsViewModel,
    inviteCode: String
): Result<InviteInfo> =
    runCatching { viewModel.apiService.myInvite(inviteCode) }
        .onFailure { if (it is CancellationException) throw it }
