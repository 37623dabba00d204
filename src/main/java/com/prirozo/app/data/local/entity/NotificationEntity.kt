/*
 * Room entity for one stored notification in the notifications table, with a category, text,
 * millisecond timestamp and read flag.
 */
package com.prirozo.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new row defaults to a random UUID key, category SYSTEM, the current time, and unread.
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey val id: String = java.util.UUID.randomUUID().toString(),
    val category: String = "SYSTEM",
    val title: String = "",
    val body: String = "",
    val timestampMs: Long = System.currentTimeMillis(),
    val isRead: Boolean = false
)
