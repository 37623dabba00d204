/*
 * Loads the invite page's data for an InviteFriendsViewModel and writes each stage into its
 * _state. load reads one access token, sets a loading or refreshing state, then fetches the invite
 * info and the referral list together. Success produces a ReadyState. A failed invite-info fetch
 * produces ErrorState on a first load, or keeps the current ReadyState with an error message when
 * refreshing.
 */
package app.ui.settings

import app.i18n.Localizer
import retrofit2.HttpException
import com.prirozo.app.ui.settings.InviteFriendsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.firstOrNull

class InviteInfoLoader(
    private val viewModel: InviteFriendsViewModel,
    private val refreshing: Boolean
) {
    suspend fun load(scope: CoroutineScope) {
        val accessToken = viewModel.authRepository.accessTokenFlow.firstOrNull()
        // With no token nothing is fetched, and even a refresh replaces the page with ErrorState.
        if (accessToken == null) {
            this.viewModel._state.value = ErrorState(Localizer.localize("请先登录后查看邀请信息"))
            return
        }

        if (!this.refreshing) {
            this.viewModel._state.value = InviteLoadingState
        } else {
            // On refresh the shown data stays on screen; if the state is not a ReadyState, it is
            // left unchanged.
            val currentState = this.viewModel._state.value
            if (currentState is ReadyState) {
                this.viewModel._state.value = currentState.copyWith(refreshing = true, error = null)
            }
        }

        val bearerToken = "Bearer $accessToken"
        try {
            // Both requests start before either is awaited, so they run concurrently. A failed
            // invite-info Result is rethrown by getOrThrow and handled below; a failed referrals
            // Result keeps the page, whose invite code can still be shared, and shows its error.
            val inviteInfoJob = scope.async { fetchInviteInfo(this@InviteInfoLoader.viewModel, bearerToken) }
            val referralsJob = scope.async { runCatching { this@InviteInfoLoader.viewModel.apiService.myReferrals(bearerToken).items } }
            val referrals = referralsJob.await()
            this@InviteInfoLoader.viewModel._state.value = ReadyState(
                info = inviteInfoJob.await().getOrThrow(),
                referrals = referrals.getOrDefault(emptyList()),
                refreshing = false,
                error = referrals.exceptionOrNull()?.let { if (it is HttpException) Localizer.localize("服务器错误（{0}），请稍后重试", it.code()) else Localizer.localize("网络连接失败，请检查网络后重试") }
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope stops the load instead of being turned into a
            // network error message.
            throw e
        } catch (e: Exception) {
            val errorMessage = if (e is HttpException) {
                Localizer.localize("服务器错误（{0}），请稍后重试", e.code())
            } else {
                Localizer.localize("网络连接失败，请检查网络后重试")
            }

            // A failed refresh keeps the loaded data and only attaches the message. For example,
            // an HttpException with code 500 shows the server-error text filled in with 500.
            if (this.refreshing) {
                val currentState = this.viewModel._state.value
                if (currentState is ReadyState) {
                    this.viewModel._state.value = currentState.copyWith(refreshing = false, error = errorMessage)
                }
            } else {
                this.viewModel._state.value = ErrorState(errorMessage)
            }
        }
    }
}
