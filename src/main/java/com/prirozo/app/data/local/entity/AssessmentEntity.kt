/*
 * Defines the assessment_entries row: seven per-area scores, baseline and week markers, and soft
 * deletion through deletedAt.
 */
package com.prirozo.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "assessment_entries")
data class AssessmentEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    val dateMs: Long = System.currentTimeMillis(),
    val isBaseline: Boolean = false,
    val weekIndex: Int = 1,
    val bowelScore: Int = 0,
    val gasScore: Int = 0,
    val bloatScore: Int = 0,
    val painScore: Int = 0,
    val fatigueScore: Int = 0,
    val moodScore: Int = 0,
    val qolScore: Int = 0,
    val notes: String? = null,
    val ibsFeatureMatch: Int = 0,
    val updatedAt: Long = System.currentTimeMillis(),
    val deletedAt: Long? = null,
) {
    /**
     * Computed on each read with no backing field, so Room stores no column for it.
     * ibsFeatureMatch is left out of the sum; for example, scores 3,2,4,1,0,2,5 give 17.
     */
    val totalScore: Int
        get() = bowelScore + gasScore + bloatScore + painScore + fatigueScore + moodScore + qolScore

    companion object
}
