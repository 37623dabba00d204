package app.ui.settings

import com.prirozo.app.data.remote.SupportConversation
import com.prirozo.app.data.remote.SupportMessage

data class SupportState(
    val conversations: List<SupportConversation> = emptyList(),
    val conversationsHaveMore: Boolean = false,
    val messages: List<SupportMessage> = emptyList(),
    val messagesHaveMore: Boolean = false,
    val conversationId: String? = null,
    val chatOpen: Boolean = false,
    /** 用户是否已授权健康数据 */
    val healthDataConsent: Boolean = false,
    /** 当前会话是否已关闭 */
    val conversationClosed: Boolean = false,
    val loading: Boolean = false,
    val sending: Boolean = false,
    /** 上一条消息未确认送达 */
    val deliveryUnconfirmed: Boolean = false,
    val draft: String = "",
    val error: SupportActionType? = null,
) {
    /** Leaving now would drop the typed, unsent message. */
    val needsExitConfirm: Boolean get() = draft.isNotBlank()
}

/** The support chat's state under the name the first commit's item content reads it by. */
typealias SupportUiState = SupportState
