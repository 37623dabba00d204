package com.prirozo.app.data.local.entity

/**
 * An omitted id gets a fresh UUID, and timestampMs gets the construction time.
 */
data class NotificationEntity(
    val id: String = java.util.UUID.randomUUID().toString(),
    val category: String = "SYSTEM",
    val title: String = "",
    val body: String = "",
    val timestampMs: Long = System.currentTimeMillis(),
    val isRead: Boolean = false
)
