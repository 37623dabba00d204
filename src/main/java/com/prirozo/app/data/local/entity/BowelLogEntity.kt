/*
 * Defines the bowel_logs row. Each instance built without an explicit id gets a random UUID key,
 * and a null deletedAt marks the row live.
 */
package com.prirozo.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "bowel_logs")
data class BowelLogEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    val date: Long = System.currentTimeMillis(),
    val bristolType: Int = 4,
    val urgency: Int = 0,
    val bloodPresent: Boolean = false,
    val notes: String? = null,
    val updatedAt: Long = System.currentTimeMillis(),
    val deletedAt: Long? = null,
)
