/*
 * Implements the meal-log DAO on Room. Writes are handed to task objects that
 * CoroutinesRoom.execute runs with its transaction flag set. Reads bind their arguments into a
 * pooled RoomSQLiteQuery and pass it to a MealLogQueryTask, either once through execute or
 * repeatedly through a Flow. Every read filters out rows whose deletedAt is set, so soft-deleted
 * meals never reach callers.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.dao.MealLogDao;
import com.prirozo.app.data.local.entity.MealLogEntity;

import kotlin.coroutines.Continuation;

public final class MealLogDaoImpl implements MealLogDao {
  public final AppDatabase_Impl database;

  public final InsertAdapter insertionAdapter;

  public final UpdateAdapter updateAdapter;

  public final SharedStatement deleteByIdStatement;

  public final SharedStatement deleteAllStatement;

  public MealLogDaoImpl(final AppDatabase_Impl __db) {
    this.database = __db;
    this.insertionAdapter = new InsertAdapter(__db, 9);
    this.updateAdapter = new UpdateAdapter(__db, 2);
    this.deleteByIdStatement = new SharedStatement(__db, 24);
    this.deleteAllStatement = new SharedStatement(__db, 25);
  }

  @Override
  public final Object insert(final MealLogEntity entry, final Continuation $completion) {
    // The true flag makes Room run the task inside a transaction; update below uses the same
    // MealLogWriteTask class, told apart only by the trailing 0 or 1.
    return CoroutinesRoom.execute(database, true, new MealLogWriteTask(this, entry, 0), $completion);
  }

  @Override
  public final Object update(final MealLogEntity entry, final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new MealLogWriteTask(this, entry, 1), $completion);
  }

  @Override
  public final Object deleteById(final String id, final Continuation $completion) {
    // deleteById and deleteAllForUser share MealLogDeleteTask, and the string is passed as a row
    // id or as a user id depending on the trailing 0 or 1.
    return CoroutinesRoom.execute(database, true, new MealLogDeleteTask(this, id, 0), $completion);
  }

  @Override
  public final Object deleteAllForUser(final String userId, final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new MealLogDeleteTask(this, userId, 1), $completion);
  }

  @Override
  public final Object getById(final String id, final Continuation $completion) {
    final String _sql = "SELECT * FROM meal_logs WHERE id = ? AND deletedAt IS NULL LIMIT 1";
    // The second argument is the number of ? placeholders; binding indexes start at 1, so the id
    // fills the only slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // A fresh signal per call lets Room cancel the running query when the awaiting coroutine is
    // cancelled; false means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new MealLogQueryTask(this, _statement, 5), $completion);
  }

  @Override
  public final Object countAll(final String userId, final Continuation $completion) {
    // COUNT(*) always yields one row, so a user with no live meals gives 0 rather than an empty
    // result.
    final String _sql = "SELECT COUNT(*) FROM meal_logs WHERE userId = ? AND deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new MealLogQueryTask(this, _statement, 3), $completion);
  }

  @Override
  public final Object getForDay(final String userId, final long dayStartMs, final long nextDayStartMs,
      final Continuation $completion) {
    // The range is half-open: with dayStartMs 0 and nextDayStartMs 86400000, a meal at 86399999 is
    // included and one at exactly 86400000 belongs to the next day, so adjacent days never share a
    // row.
    final String _sql = "\n"
            + "        SELECT * FROM meal_logs\n"
            + "        WHERE userId = ?\n"
            + "          AND date >= ? AND date < ? AND deletedAt IS NULL\n"
            + "        ORDER BY date DESC\n"
            + "    ";
    // Three placeholders, bound in SQL order: the user id, then the inclusive start, then the
    // exclusive end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dayStartMs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nextDayStartMs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new MealLogQueryTask(this, _statement, 0), $completion);
  }

  @Override
  public final Object getForDayMealType(final String userId, final String dayMealType,
      final long dayStartMs, final long nextDayStartMs,
      final Continuation $completion) {
    // The newest live row of that type and day is returned.
    final String _sql = "\n"
            + "        SELECT * FROM meal_logs\n"
            + "        WHERE userId = ? AND mealType = ?\n"
            + "          AND date >= ? AND date < ? AND deletedAt IS NULL\n"
            + "        ORDER BY date DESC LIMIT 1\n"
            + "    ";
    // Four slots; the meal type is bound second because it appears second in the WHERE clause,
    // ahead of the two time bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, dayMealType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dayStartMs);
    _argIndex = 4;
    _statement.bindLong(_argIndex, nextDayStartMs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new MealLogQueryTask(this, _statement, 1), $completion);
  }

  @Override
  public final Flow observeSince(final String userId, final long sinceMs) {
    final String _sql = "\n"
            + "        SELECT * FROM meal_logs\n"
            + "        WHERE userId = ? AND date >= ? AND deletedAt IS NULL\n"
            + "        ORDER BY date DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMs);
    // No cancellation signal here: createFlow re-runs the same bound query each time the meal_logs
    // table is invalidated, so any insert, update or delete on that table causes a new emission.
    return CoroutinesRoom.createFlow(database, false, new String[] {"meal_logs"}, new MealLogQueryTask(this, _statement, 2));
  }

  @Override
  public final Object allTimestamps(final String userId, final Continuation $completion) {
    // Only the date column is selected, newest first, so the query yields one timestamp per live
    // meal.
    final String _sql = "SELECT date FROM meal_logs WHERE userId = ? AND deletedAt IS NULL ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new MealLogQueryTask(this, _statement, 4), $completion);
  }
}
