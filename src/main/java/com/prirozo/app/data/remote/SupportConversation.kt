package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 客服会话列表项。 */
@Serializable
data class SupportConversation(
    val id: String,
    val subject: String = "",
    @SerialName("updated_at") val updatedAt: String = "",
    @SerialName("unread_count") val unreadCount: Int = 0,
    @SerialName("health_data_consent") val healthDataConsent: Boolean = false,
    @SerialName("closed_at") val closedAt: String? = null,
)
