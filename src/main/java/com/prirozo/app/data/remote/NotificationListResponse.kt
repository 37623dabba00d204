/*
 * Decodes one page of notifications; the JSON key has_more maps to hasMore, which is false when
 * absent.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationListResponse(
    val items: List<ServerNotification> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
)
