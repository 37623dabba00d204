/*
 * Loads a support conversation's messages into the view model's state, setting loading first and
 * then replacing messages, loading and healthDataConsent from a single response.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.CustomerSupportViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/**
 * 拉取客服会话消息的协程体。CancellationException 透传给结构化并发，其余异常转为错误状态。
 */
internal class LoadSupportMessages(
    private val model: CustomerSupportViewModel,
    private val session: AccountInfo,
    private val conversationId: String,
) {
    suspend operator fun invoke() {
        try {
            // A false result from applyCurrent here ends the load before any network request is
            // made.
            if (!model.applyCurrent(session) { model._state.update { it.copy(loading = true) } }) return
            val r = model.api.supportMessages(session.token(), conversationId)
            model.applyCurrent(session) {
                // The response's healthDataConsent (false when the field is missing) replaces the value in state.
                model._state.update { it.copy(messages = r.items, loading = false, healthDataConsent = r.healthDataConsent) }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the job, for example through activeLoad, is not recorded
            // as a LOAD error.
            throw e
        } catch (e: Exception) {
            model.applyCurrent(session) {
                // Messages already in state are kept; only loading and error change.
                model._state.update { it.copy(loading = false, error = SupportActionType.LOAD) }
            }
        }
    }
}
