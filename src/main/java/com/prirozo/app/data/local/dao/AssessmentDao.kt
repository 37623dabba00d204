/*
 * Reads and writes assessment rows per user, and every query that returns entities skips
 * soft-deleted rows. Deleting by id only stamps deletedAt, while the per-user purge removes the
 * rows outright, soft-deleted ones included.
 */
package com.prirozo.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirozo.app.data.local.entity.AssessmentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AssessmentDao {
    /**
     * REPLACE means inserting an existing id overwrites the whole row, so re-inserting a
     * soft-deleted entry with a null deletedAt makes it live again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: AssessmentEntity)

    @Query("SELECT * FROM assessment_entries WHERE userId = :userId AND deletedAt IS NULL ORDER BY dateMs DESC LIMIT 1")
    suspend fun getLatest(userId: String): AssessmentEntity?

    @Query("SELECT * FROM assessment_entries WHERE userId = :userId AND deletedAt IS NULL ORDER BY dateMs DESC")
    fun observeAll(userId: String): Flow<List<AssessmentEntity>>

    /**
     * If several live rows match, one is returned with no ordering applied.
     */
    @Query("SELECT * FROM assessment_entries WHERE userId = :userId AND isBaseline = 1 AND deletedAt IS NULL LIMIT 1")
    suspend fun getBaseline(userId: String): AssessmentEntity?

    @Query("SELECT * FROM assessment_entries WHERE userId = :userId AND weekIndex = :weekIndex AND deletedAt IS NULL LIMIT 1")
    suspend fun getForWeek(userId: String, weekIndex: Int): AssessmentEntity?

    @Query("UPDATE assessment_entries SET deletedAt = strftime('%s','now') * 1000 WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM assessment_entries WHERE userId = :userId")
    suspend fun deleteAllForUser(userId: String)
}
