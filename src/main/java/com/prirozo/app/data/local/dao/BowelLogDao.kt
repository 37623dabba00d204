/*
 * Stores and queries bowel log rows per user. Every read filters out rows whose deletedAt is set,
 * so a row removed through deleteById drops out of counts, timestamps and the live list but stays
 * in the table until deleteAllForUser.
 */
package com.prirozo.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.prirozo.app.data.local.entity.BowelLogEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BowelLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(log: BowelLogEntity)

    /**
     * since is inclusive, and Room re-runs this query and emits a new list whenever the table
     * changes.
     */
    @Query("SELECT * FROM bowel_logs WHERE userId = :userId AND date >= :since AND deletedAt IS NULL ORDER BY date DESC")
    fun observeSince(userId: String, since: Long): Flow<List<BowelLogEntity>>

    @Query("SELECT COUNT(*) FROM bowel_logs WHERE userId = :userId AND deletedAt IS NULL")
    suspend fun countAll(userId: String): Int

    @Query("SELECT date FROM bowel_logs WHERE userId = :userId AND deletedAt IS NULL")
    suspend fun allTimestamps(userId: String): List<Long>

    @Query("SELECT * FROM bowel_logs WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): BowelLogEntity?

    @Update
    suspend fun update(log: BowelLogEntity)

    /**
     * strftime('%s','now') yields whole seconds, so the stamp is in epoch milliseconds ending in
     * 000.
     */
    @Query("UPDATE bowel_logs SET deletedAt = strftime('%s','now') * 1000 WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM bowel_logs WHERE userId = :userId")
    suspend fun deleteAllForUser(userId: String)
}
