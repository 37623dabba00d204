package app.ui.settings

import com.prirozo.app.ui.settings.CustomerSupportViewModel
import java.util.concurrent.CancellationException

suspend fun CustomerSupportViewModel.sendSupportMessage(
    account: AccountInfo,
    role: String,
    message: String,
    silent: Boolean,
    showFeedback: Boolean
) {
    try {
        // Stop before any request when applyCurrent returns false for this account.
        if (!applyCurrent(account) { isConversationLoading = true }) return
        val refreshed = api.supportMessages(
            account.accountId,
            role,
            message
        )
        applyCurrent(account) { data ->
            supportMessages = refreshed
            if (showFeedback && data.isNotBlank()) {
                alerts = "客服回复已刷新"
            }
        }
    } catch (exception: CancellationException) {
        // Rethrown so the coroutine still cancels; the generic Exception catch below would
        // otherwise swallow it.
        throw exception
    } catch (error: Exception) {
        // The silent flag suppresses only the failure alert.
        if (!silent) {
            applyCurrent(account) { alerts = "客服消息加载失败" }
        }
    }
}
