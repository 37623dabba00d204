/*
 * Sends one food query through the view model, then appends one of three things to the shared chat
 * state: the answer card, a not-a-food notice, or an error message. It also refreshes the quota
 * from the reply. State changes after the service call are gated by sendMessageIsCurrent, using
 * the request id and generation. This keeps a reply to a superseded send out of the chat. run must
 * be called from a coroutine, and its finally block clears loading only for the current request.
 */
package app.ui.food

import androidx.compose.ui.text.input.TextFieldValue
import com.prirozo.app.data.remote.AiQueryFailure
import com.prirozo.app.data.remote.parseAIQuotaError
import com.prirozo.app.ui.food.AIFoodQueryViewModel
import app.i18n.Localizer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

/** Sends one food query and adds the reply, or an error message, to the chat; clears loading when done. */
internal class SendFoodQuery(
    private val viewModel: AIFoodQueryViewModel,
    private val query: String,
    private val requestId: Long,
    private val generation: Long,
    private val hint: String,
) {
    suspend fun run() {
        try {
            val token = viewModel.authRepository.accessTokenFlow.first()
            // A missing or blank token ends the send without calling the service; the finally
            // block still clears loading.
            if (token.isNullOrBlank()) {
                if (viewModel.sendMessageIsCurrent(requestId, generation)) {
                    viewModel._state.update { s ->
                        s.copy(messages = s.messages + ChatMessage(role = "assistant", content = Localizer.localize("登录已过期，请重新登录后再试")))
                    }
                }
                return
            }
            val uid = viewModel.authRepository.userIdFlow.first()
            // The call is capped at 80,000 ms; going past that raises
            // TimeoutCancellationException, which the first catch turns into a retry message.
            val response = withTimeout(80_000L) {
                viewModel.foodQueryCall(hint, query, uid, token)
            }
            if (!viewModel.sendMessageIsCurrent(requestId, generation)) return
            val msg = if (response.card.isFoodItem) {
                ChatMessage(role = "assistant", content = response.foodName ?: query, aiCard = response.card, source = response.source, foodId = response.foodId)
            } else {
                ChatMessage(role = "assistant", content = Localizer.localize("「{0}」不像是一种食物，请输入具体的食物或饮品名称，例如：苹果、燕麦、豆腐。", query))
            }
            // Replies are appended after the question, so messages stay oldest first.
            val food = response.foodId?.let(viewModel::findFood).takeIf { response.card.isFoodItem }
            // The matched food moves to the end of results: any entry with the same id is removed
            // first, so each food appears once, latest last.
            viewModel._state.update { s -> s.copy(messages = s.messages + msg, results = if (food == null) s.results else s.results.filter { it.id != food.id } + food) }
            // The input is cleared only if its trimmed text still equals this query, so text typed
            // while waiting is kept.
            if (viewModel.inputValue.text.trim() == query) viewModel.onInputChange(TextFieldValue())
            val usage = response.usage
            // Usage sent with the response is applied directly; otherwise the quota is fetched
            // again.
            if (usage != null) viewModel.applyUsage(usage) else viewModel.refreshUsage()
        } catch (e: TimeoutCancellationException) {
            if (viewModel.sendMessageIsCurrent(requestId, generation)) {
                viewModel._state.update { s ->
                    s.copy(messages = s.messages + ChatMessage(role = "assistant", content = Localizer.localize("AI 查询等待超时，问题已保留，请点击发送重试。")))
                }
            }
        } catch (e: CancellationException) {
            // TimeoutCancellationException is a subtype of this exception, so its catch must come
            // first; other cancellations are rethrown so coroutine cancellation propagates.
            throw e
        } catch (e: Exception) {
            if (!viewModel.sendMessageIsCurrent(requestId, generation)) return
            // Only an HttpException is parsed for a quota error, from its status code and error
            // body.
            val quota = (e as? HttpException)?.let { ex ->
                parseAIQuotaError(ex.code(), ex.response()?.errorBody()?.string(), "food-query")
            }
            if (quota != null) {
                viewModel.applyUsage(quota)
                // Non-members get the quota gate; members get a chat message instead.
                viewModel._state.update { it.copy(showQuotaGate = !quota.isMember) }
                if (quota.isMember) viewModel._state.update { s -> s.copy(messages = s.messages + ChatMessage(role = "assistant", content = Localizer.localize("今日免费额度已用完"))) }
            } else {
                // A 401 gets the expired-login text; other failures map to a localized message
                // key.
                val errText = if ((e as? HttpException)?.code() == 401) Localizer.localize("登录已过期，请重新登录后再试")
                              else Localizer.localize(AiQueryFailure.messageKey(e))
                viewModel._state.update { s -> s.copy(messages = s.messages + ChatMessage(role = "assistant", content = errText)) }
            }
        } finally {
            if (viewModel.sendMessageIsCurrent(requestId, generation)) viewModel._state.update { it.copy(isLoading = false) }
        }
    }
}
