/*
 * Implements BowelLogDao on Room. Each suspending method wraps its work in a Callable task and
 * hands it to CoroutinesRoom, which runs the task and resumes the continuation with its result.
 * Writes go through BowelLogWriteTask and BowelLogDeleteTask. Reads bind a pooled RoomSQLiteQuery
 * and pass it to BowelLogQueryTask with a type code that picks the cursor mapping. The tasks reach
 * the database, adapters and shared statements through this object's public fields, and every read
 * query skips rows whose deletedAt is set.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.dao.BowelLogDao;
import com.prirozo.app.data.local.entity.BowelLogEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for BowelLogEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BowelLogDaoImpl implements BowelLogDao {
  // Every task created here uses this field to run its statement and to begin and end its
  // transaction.
  public final AppDatabase_Impl database;

  public final InsertAdapter insertAdapter;

  public final UpdateAdapter updateAdapter;

  public final SharedStatement deleteByIdStatement;

  public final SharedStatement deleteAllForUserStatement;

  public BowelLogDaoImpl(final AppDatabase_Impl database) {
    this.database = database;
    // The second argument selects the statement variant of the shared adapter class.
    this.insertAdapter = new InsertAdapter(database, 8);
    this.updateAdapter = new UpdateAdapter(database, 1);
    // Built once and acquired for each call by BowelLogDeleteTask, which binds the id at parameter
    // 1 and releases the statement afterwards.
    this.deleteByIdStatement = new SharedStatement(database, 22);
    this.deleteAllForUserStatement = new SharedStatement(database, 23);
  }

  @Override
  public Object insert(final BowelLogEntity entry, final Continuation<? super Unit> $completion) {
    // Type 0 selects the insert branch of BowelLogWriteTask, and the true flag marks the call as a
    // transactional write for Room.
    return CoroutinesRoom.execute(database, true, new BowelLogWriteTask(this, entry, 0), (Continuation) $completion);
  }

  @Override
  public Object update(final BowelLogEntity entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new BowelLogWriteTask(this, entry, 1), (Continuation) $completion);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    // Type 0 picks the deleteById branch; deleteAllForUser below passes 1, which lands in that
    // task's default branch.
    return CoroutinesRoom.execute(database, true, new BowelLogDeleteTask(this, id, 0), (Continuation) $completion);
  }

  @Override
  public Object deleteAllForUser(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new BowelLogDeleteTask(this, userId, 1), (Continuation) $completion);
  }

  @Override
  public Object getById(final String id, final Continuation<? super BowelLogEntity> $completion) {
    // Type 3 has no case of its own and falls to the default branch of BowelLogQueryTask, which
    // maps at most one row and yields null when the id is absent or the row has deletedAt set.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bowel_logs WHERE id = ? AND deletedAt IS NULL LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new BowelLogQueryTask(this, _statement, 3), (Continuation) $completion);
  }

  @Override
  public Flow observeSince(final String userId, final long since) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "        SELECT * FROM bowel_logs\n"
            + "        WHERE userId = ? AND date >= ? AND deletedAt IS NULL\n"
            + "        ORDER BY date DESC\n"
            + "    ", 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, since);
    // Room reruns the task each time the bowel_logs table is invalidated and emits the fresh list.
    // For since = 1000, rows dated 1500 and 1000 are emitted in that order, while a row dated 999
    // is left out. The statement stays bound for every rerun and is released only in the task's
    // finalize.
    return CoroutinesRoom.createFlow(database, false, new String[] {"bowel_logs"}, new BowelLogQueryTask(this, _statement, 0));
  }

  @Override
  public Object countAll(final String userId, final Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bowel_logs WHERE userId = ? AND deletedAt IS NULL", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Type 1 returns the COUNT(*) value, or 0 if the cursor has no row.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new BowelLogQueryTask(this, _statement, 1), (Continuation) $completion);
  }

  @Override
  public Object allTimestamps(final String userId, final Continuation<? super List<Long>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT date FROM bowel_logs WHERE userId = ? AND deletedAt IS NULL ORDER BY date DESC", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new BowelLogQueryTask(this, _statement, 2), (Continuation) $completion);
  }
}
