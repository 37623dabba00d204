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

    companion object {
        /**
         * The copy the Java consent actions call: the fields in their positions (conversationClosed
         * 6, healthDataConsent 7, loading 8, sending 9, deliveryUnconfirmed 10, draft 11, error 12),
         * then a mask whose set bits keep the current value.
         */
        @JvmStatic
        fun `copy$default`(
            s: SupportState, conversations: List<SupportConversation>?, conversationsHaveMore: Boolean,
            messages: List<SupportMessage>?, messagesHaveMore: Boolean, conversationId: String?, chatOpen: Boolean,
            conversationClosed: Boolean, healthDataConsent: Boolean, loading: Boolean, sending: Boolean,
            deliveryUnconfirmed: Boolean, draft: String?, error: SupportActionType?, mask: Int,
        ): SupportState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return SupportState(
                if (keep(0)) s.conversations else conversations.orEmpty(),
                if (keep(1)) s.conversationsHaveMore else conversationsHaveMore,
                if (keep(2)) s.messages else messages.orEmpty(),
                if (keep(3)) s.messagesHaveMore else messagesHaveMore,
                if (keep(4)) s.conversationId else conversationId,
                if (keep(5)) s.chatOpen else chatOpen,
                if (keep(7)) s.healthDataConsent else healthDataConsent,
                if (keep(6)) s.conversationClosed else conversationClosed,
                if (keep(8)) s.loading else loading,
                if (keep(9)) s.sending else sending,
                if (keep(10)) s.deliveryUnconfirmed else deliveryUnconfirmed,
                if (keep(11)) s.draft else draft.orEmpty(),
                if (keep(12)) s.error else error,
            )
        }
    }
}

/** The support chat's state under the name the first commit's item content reads it by. */
typealias SupportUiState = SupportState
