package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 会话列表响应。 */
@Serializable
data class SupportConversationList(
    val items: List<SupportConversation> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
)
