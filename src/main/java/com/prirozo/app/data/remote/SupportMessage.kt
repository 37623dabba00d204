package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 一条客服会话消息。
 *
 * @param id 消息 id。
 * @param role 消息角色。
 * @param body 消息正文。
 * @param createdAt 创建时间；缺省为空串。
 * @param kind 消息子类型；缺省为 null。
 */
@Serializable
data class SupportMessage(
    val id: String,
    val role: String,
    val body: String,
    @SerialName("created_at") val createdAt: String = "",
    val kind: String? = null,
)
