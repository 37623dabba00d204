/*
 * Stores symptom_logs rows per user, with soft deletion through deletedAt and reads that skip
 * deleted rows. Besides range, count and lookup queries, it finds logs whose notes contain two
 * fixed markers. The latest-today lookup is bounded only below by dayStart, and the extension
 * narrows the open-ended since query to a closed range in memory.
 */
package com.prirozo.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.prirozo.app.data.local.entity.DormeToEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
interface DormeToDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(log: DormeToEntity)

    /**
     * since is inclusive; getLogsByDateRange also uses this query and drops rows dated at or after
     * end once they have been read.
     */
    @Query("SELECT * FROM symptom_logs WHERE userId = :userId AND date >= :since AND deletedAt IS NULL ORDER BY date DESC")
    fun observeSince(userId: String, since: Long): Flow<List<DormeToEntity>>

    @Query("SELECT COUNT(*) FROM symptom_logs WHERE userId = :userId AND deletedAt IS NULL")
    suspend fun countAll(userId: String): Int

    @Query("SELECT date FROM symptom_logs WHERE userId = :userId AND deletedAt IS NULL")
    suspend fun allTimestamps(userId: String): List<Long>

    /**
     * Returns null both for an unknown id and for a soft-deleted one.
     */
    @Query("SELECT * FROM symptom_logs WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): DormeToEntity?

    @Query("SELECT * FROM symptom_logs WHERE userId = :userId AND date >= :dayStart AND deletedAt IS NULL ORDER BY date DESC LIMIT 1")
    suspend fun getLatestToday(userId: String, dayStart: Long): DormeToEntity?

    @Update
    suspend fun update(log: DormeToEntity)

    /**
     * Sets deletedAt only, so updatedAt keeps its old value; an id with no row changes nothing.
     */
    @Query("UPDATE symptom_logs SET deletedAt = strftime('%s','now') * 1000 WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Keeps only logs whose notes carry both challenge-day markers, newest first.
     */
    @Query("SELECT * FROM symptom_logs WHERE userId = :userId AND notes LIKE '%【挑战日】%' AND notes LIKE '%测试完成%' AND deletedAt IS NULL ORDER BY date DESC")
    suspend fun challengeCompletionLogs(userId: String): List<DormeToEntity>

    /**
     * Uses the same filter as challengeCompletionLogs but yields each distinct note text once, in
     * no fixed order because there is no ORDER BY.
     */
    @Query("SELECT DISTINCT notes FROM symptom_logs WHERE userId = :userId AND notes LIKE '%【挑战日】%' AND notes LIKE '%测试完成%' AND deletedAt IS NULL")
    suspend fun challengeCompletionNotes(userId: String): List<String>

    @Query("DELETE FROM symptom_logs WHERE userId = :userId")
    suspend fun deleteAllForUser(userId: String)
}

/** Live symptom logs of [userId] dated in [start, end), newest first. */
fun DormeToDao.getLogsByDateRange(userId: String, start: Long, end: Long): Flow<List<DormeToEntity>> =
    observeSince(userId, start).map { logs -> logs.filter { it.date < end } }
