/*
 * Persists meal rows per user and serves them live or by day window, always excluding soft-deleted
 * rows. One extension trims the inclusive since stream to a half-open range in memory. Another
 * reads a single meal through getById and writes its new quickLevel back with update.
 */
package com.prirozo.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.prirozo.app.data.local.entity.MealLogEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
interface MealLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(log: MealLogEntity)

    @Query("SELECT * FROM meal_logs WHERE userId = :userId AND date >= :since AND deletedAt IS NULL ORDER BY date DESC")
    fun observeSince(userId: String, since: Long): Flow<List<MealLogEntity>>

    @Query("SELECT COUNT(*) FROM meal_logs WHERE userId = :userId AND deletedAt IS NULL")
    suspend fun countAll(userId: String): Int

    @Query("SELECT date FROM meal_logs WHERE userId = :userId AND deletedAt IS NULL")
    suspend fun allTimestamps(userId: String): List<Long>

    @Query("SELECT * FROM meal_logs WHERE id = :id AND deletedAt IS NULL LIMIT 1")
    suspend fun getById(id: String): MealLogEntity?

    @Query("SELECT * FROM meal_logs WHERE userId = :userId AND date >= :dayStart AND date < :dayEnd AND deletedAt IS NULL ORDER BY date DESC")
    suspend fun getForDay(userId: String, dayStart: Long, dayEnd: Long): List<MealLogEntity>

    /**
     * The day window is [dayStart, dayEnd) and mealType must match exactly. Of several meals of
     * that type it returns the newest; for example, breakfasts at 07:00 and 09:30 give the 09:30
     * one.
     */
    @Query("SELECT * FROM meal_logs WHERE userId = :userId AND mealType = :mealType AND date >= :dayStart AND date < :dayEnd AND deletedAt IS NULL ORDER BY date DESC LIMIT 1")
    suspend fun getForDayMealType(userId: String, mealType: String, dayStart: Long, dayEnd: Long): MealLogEntity?

    @Update
    suspend fun update(log: MealLogEntity)

    @Query("UPDATE meal_logs SET deletedAt = strftime('%s','now') * 1000 WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM meal_logs WHERE userId = :userId")
    suspend fun deleteAllForUser(userId: String)
}

/** Live meals of [userId] dated in [start, end), newest first. */
fun MealLogDao.getLogsByDateRange(userId: String, start: Long, end: Long): Flow<List<MealLogEntity>> =
    observeSince(userId, start).map { logs -> logs.filter { it.date < end } }

/** Sets the quick FODMAP level of one meal; an unknown or deleted id is left alone. */
suspend fun MealLogDao.updateQuickLevel(id: String, level: String) {
    // getById skips soft-deleted rows, so a deleted meal also returns early here instead of being
    // updated.
    val log = getById(id) ?: return
    // copy keeps every other column, and @Update matches on the primary key id.
    update(log.copy(quickLevel = level, updatedAt = System.currentTimeMillis()))
}
