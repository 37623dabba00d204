package app.ui.settings

import com.prirozo.app.data.remote.InviteInfo
import com.prirozo.app.ui.settings.InviteFriendsViewModel
import kotlinx.coroutines.CoroutineScope

// Any failure of the lookup comes back as a failed Result instead of being thrown.
suspend fun CoroutineScope.fetchInviteInfo(
    viewModel: InviteFriendsViewModel,
    inviteCode: String
): Result<InviteInfo> =
    runCatching { viewModel.apiService.myInvite(inviteCode) }
