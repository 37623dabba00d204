package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 客服会话消息列表。
 *
 * @param items 当前会话消息。
 * @param hasMore 是否还有更早的消息。
 * @param healthDataConsent 是否已同意查看健康数据。
 * @param closedAt 会话结束时间；null 表示会话仍打开。
 */
@Serializable
data class SupportMessageList(
    val items: List<SupportMessage> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
    @SerialName("health_data_consent") val healthDataConsent: Boolean = false,
    @SerialName("closed_at") val closedAt: String? = null,
)
