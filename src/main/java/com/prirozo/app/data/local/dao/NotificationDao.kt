/*
 * Keeps app notifications in one table with no user column and tracks read state through isRead.
 * The full list and the unread count are Flows that Room re-emits after any write here, such as
 * markRead or deleteIds.
 */
package com.prirozo.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirozo.app.data.local.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notification: NotificationEntity)

    @Query("SELECT * FROM notifications ORDER BY timestampMs DESC")
    fun observeAll(): Flow<List<NotificationEntity>>

    /**
     * isRead is stored as 0 or 1, so this counts the rows still at 0.
     */
    @Query("SELECT COUNT(*) FROM notifications WHERE isRead = 0")
    fun observeUnreadCount(): Flow<Int>

    @Query("UPDATE notifications SET isRead = 1 WHERE id = :id")
    suspend fun markRead(id: String)

    @Query("UPDATE notifications SET isRead = 1")
    suspend fun markAllRead()

    @Query("DELETE FROM notifications WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM notifications")
    suspend fun deleteAll()

    /**
     * Room expands :ids into one bind argument per list element.
     */
    @Query("DELETE FROM notifications WHERE id IN (:ids)")
    suspend fun deleteIds(ids: List<String>)

    @Query("UPDATE notifications SET isRead = 1 WHERE id IN (:ids)")
    suspend fun markIdsRead(ids: List<String>)
}
