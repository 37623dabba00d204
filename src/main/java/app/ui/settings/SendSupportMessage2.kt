/*
 * Sends one support message, creating the conversation when the draft has none. On success it
 * clears the draft, stores the conversation id and launches a message load into activeLoad. Each
 * state write goes through applyCurrent, and a false result stops the steps after it.
 */
package app.ui.settings

import com.prirozo.app.data.remote.SupportCreateRequest
import com.prirozo.app.data.remote.SupportMessageRequest
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.io.IOException
import kotlinx.coroutines.flow.update

internal class SendSupportMessage2(
    private val model: CustomerSupportViewModel,
    private val session: AccountInfo,
    private val draft: SupportState,
    private val text: String,
    private val requestKey: String,
) {
    suspend operator fun invoke() {
        // Read from the draft snapshot passed in, not from the current state.
        val existing = draft.conversationId
        try {
            if (!model.applyCurrent(session) { model._state.update { it.copy(sending = true) } }) return
            // 没有会话时连同正文直接创建；已有会话时追加一条消息。
            val id = existing ?: model.api.createSupportConversation(
                session.token(),
                SupportCreateRequest(text, requestKey, draft.healthDataConsent),
            ).id
            // A newly created conversation already carries the text in its create request, so only
            // an existing conversation needs a separate send.
            if (existing != null) {
                model.api.sendSupportMessage(session.token(), id, SupportMessageRequest(body = text))
            }
            val accepted = model.applyCurrent(session) {
                model.retryKey.reset()
                model._state.update {
                    it.copy(
                        conversationId = id,
                        sending = false,
                        draft = "",
                        deliveryUnconfirmed = false,
                    )
                }
            }
            // No load starts when the success update was refused.
            if (!accepted) return
            // 另起一个可取消的拉取任务，记在 activeLoad 上。
            model.activeLoad = model.viewModelScope.launch { LoadSupportMessages(model, session, id).invoke() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only an IOException sets deliveryUnconfirmed; any other failure sets it to false.
            // retryKey is reset only on success.
            val networkError = e is IOException
            val live = model.applyCurrent(session) {
                model._state.update {
                    it.copy(
                        sending = false,
                        deliveryUnconfirmed = networkError,
                        error = SupportActionType.SEND,
                    )
                }
            }
            // 网络类失败后重新拉取消息
            if (networkError && live) {
                model.loadMessages(silent = true)
            }
        }
    }
}
