/*
 * Implements the notification DAO on Room by pairing each method with a Callable. Writes go to
 * BackgroundTask, NotificationIdUpdate or NotificationIdsUpdate, where a mode number chooses the
 * branch. Reads go to NotificationQuery and are wrapped in a Flow. The prepared statements are
 * public fields because those task classes read them directly from this object, so renaming or
 * removing a field breaks them.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.dao.NotificationDao;
import com.prirozo.app.data.local.entity.NotificationEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class NotificationDaoImpl implements NotificationDao {
  public final AppDatabase_Impl __db;

  public final InsertAdapter __insertionAdapterOfNotificationEntity;

  public final SharedStatement __preparedStmtOfMarkRead;

  public final SharedStatement __preparedStmtOfMarkAllRead;

  public final SharedStatement __preparedStmtOfDeleteById;

  public final SharedStatement __preparedStmtOfDeleteAll;

  public NotificationDaoImpl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new InsertAdapter(__db, 10);
    this.__preparedStmtOfMarkRead = new SharedStatement(__db, 26);
    this.__preparedStmtOfMarkAllRead = new SharedStatement(__db, 27);
    this.__preparedStmtOfDeleteById = new SharedStatement(__db, 28);
    this.__preparedStmtOfDeleteAll = new SharedStatement(__db, 29);
  }

  @Override
  public final Object insert(final NotificationEntity n,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new EntityInsert(this, n, 2), $completion);
  }

  @Override
  public final Object deleteAll(final Continuation $completion) {
    // Mode 0 takes BackgroundTask's delete branch; markAllRead below passes 1 for the read branch.
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, 0), $completion);
  }

  @Override
  public final Object deleteById(final String id, final Continuation $completion) {
    // Mode 1 falls to NotificationIdUpdate's default branch, which deletes; markRead passes 0 to
    // mark the row read instead.
    return CoroutinesRoom.execute(__db, true, new NotificationIdUpdate(this, id, 1), $completion);
  }

  @Override
  public final Object deleteIds(final List ids, final Continuation $completion) {
    // The list is expanded into one placeholder per element when the task runs; mode 0 deletes,
    // while markIdsRead passes 1 to set isRead.
    return CoroutinesRoom.execute(__db, true, new NotificationIdsUpdate(this, ids, 0), $completion);
  }

  @Override
  public final Object markAllRead(final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, 1), $completion);
  }

  @Override
  public final Object markRead(final String id, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new NotificationIdUpdate(this, id, 0), $completion);
  }

  @Override
  public final Object markIdsRead(final List ids, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new NotificationIdsUpdate(this, ids, 1), $completion);
  }

  @Override
  public final Flow observeAll() {
    final String _sql = "SELECT * FROM notifications ORDER BY timestampMs DESC";
    // The query takes zero bind arguments. NotificationQuery keeps the statement and releases it
    // only when collected, because the Flow re-runs it on every change to the notifications table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notifications"}, new NotificationQuery(this, _statement, 0));
  }

  @Override
  public final Flow observeUnreadCount() {
    final String _sql = "SELECT COUNT(*) FROM notifications WHERE isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Mode 1 makes the task read a single integer, so the Flow emits the number of rows with
    // isRead = 0.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notifications"}, new NotificationQuery(this, _statement, 1));
  }
}
