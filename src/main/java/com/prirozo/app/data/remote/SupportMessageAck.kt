package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

/**
 * 客服消息确认响应；`id` = 被确认的消息 id。
 */
@Serializable
data class SupportMessageAck(val id: String)
