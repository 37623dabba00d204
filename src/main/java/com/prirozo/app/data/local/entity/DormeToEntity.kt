/*
 * Room entity for one user's dated symptom log row in the symptom_logs table, with integer scores,
 * optional notes and timestamps.
 */
package com.prirozo.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new row gets a random UUID key, the current time for date and updatedAt, and 0 for each score.
 */
@Entity(tableName = "symptom_logs")
data class DormeToEntity(
    @PrimaryKey val id: String = java.util.UUID.randomUUID().toString(),
    val userId: String = "",
    val date: Long = System.currentTimeMillis(),
    val bloating: Int = 0,
    val pain: Int = 0,
    val gas: Int = 0,
    val mood: Int = 0,
    val stress: Int = 0,
    val notes: String? = null,
    val symptomScoresRecorded: Boolean? = null,
    val updatedAt: Long = System.currentTimeMillis(),
    val deletedAt: Long? = null
)
