/*
 * Fetches one page of support conversations for an account and hands the response to the view
 * model through applyCurrent. The first applyCurrent call takes an empty action and acts as a
 * gate: if it returns false, no request is sent. Non-cancellation failures trigger
 * CustomerSupportActions, but only when showEmpty is false.
 */
package app.ui.settings

import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import java.util.concurrent.CancellationException

internal class SupportConversationLoader(
    private val viewModel: CustomerSupportViewModel,
    private val account: AccountInfo,
    private val page: Int,
    private val showEmpty: Boolean,
    private val reset: Boolean
) {
    suspend fun load() {
        try {
            if (!viewModel.applyCurrent(account) {}) return
            val response = viewModel.api.supportConversations(account.accessToken(), page)
            viewModel.applyCurrent(
                account,
                SupportConversationMerger(viewModel, reset, response, showEmpty) as () -> Unit
            )
        } catch (error: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being treated as a load failure.
            throw error
        } catch (error: Exception) {
            if (!showEmpty) {
                viewModel.applyCurrent(account, CustomerSupportActions(viewModel, 5))
            }
        }
    }
}
