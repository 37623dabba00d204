package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One server notification; createdAt and readAt are ISO-8601 texts, readAt null while unread.
 */
@Serializable
data class ServerNotification(
    val id: String,
    val category: String,
    val title: String,
    val body: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("read_at") val readAt: String? = null,
)
