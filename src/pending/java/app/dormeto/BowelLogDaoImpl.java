package app.dormeto;

import adapters.InsertionAdapter;
import adapters.ParamLambda;
import adapters.SharedStatement;

import android.os.CancellationSignal;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.dao.BowelLogDao;
import com.prirozo.app.data.local.entity.BowelLogEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import p0.y_2;
import y0.a_2;
import y2.h_2;

/**
 * Room data access for BowelLogEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BowelLogDaoImpl implements BowelLogDao {
  public final AppDatabase_Impl database;

  public final InsertionAdapter insertAdapter;

  public final ParamLambda updateAdapter;

  public final SharedStatement deleteByIdStatement;

  public final SharedStatement deleteAllForUserStatement;

  public BowelLogDaoImpl(final AppDatabase_Impl database) {
    this.database = database;
    // The second argument selects the statement variant of the shared adapter class.
    this.insertAdapter = new InsertionAdapter(database, 8);
    this.updateAdapter = new ParamLambda(database, 1);
    // The two delete statements share one class and differ only in this number, so swapping 22 and
    // 23 swaps which delete runs.
    this.deleteByIdStatement = new SharedStatement(database, 22);
    this.deleteAllForUserStatement = new SharedStatement(database, 23);
  }

  @Override
  public Object insert(final BowelLogEntity entry, final Continuation<? super Unit> $completion) {
    // Type 0 selects the insert branch of BowelLogWriteTask; update passes 1 for the other branch.
    return a_2.x(database, new BowelLogWriteTask(this, entry, 0), $completion);
  }

  @Override
  public Object update(final BowelLogEntity entry, final Continuation<? super Unit> $completion) {
    return a_2.x(database, new BowelLogWriteTask(this, entry, 1), $completion);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return a_2.x(database, new BowelLogDeleteTask(this, id, 0), $completion);
  }

  @Override
  public Object deleteAllForUser(final String userId, final Continuation<? super Unit> $completion) {
    return a_2.x(database, new BowelLogDeleteTask(this, userId, 1), $completion);
  }

  @Override
  public Object getById(final String id, final Continuation<? super BowelLogEntity> $completion) {
    // There is one bind slot, for the id. Type 3 reaches the default getById branch of
    // BowelLogQueryTask, which gives null when no row matches.
    final y_2 _statement = y_2.c(1, "SELECT * FROM bowel_logs WHERE id = ? LIMIT 1");
    int _argIndex = 1;
    _statement.e(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.w(database, _cancellationSignal, new BowelLogQueryTask(this, _statement, 3), $completion);
  }

  @Override
  public h_2 observeSince(final String userId, final long since) {
    // Two bind slots: userId at 1 and since at 2. since is inclusive (date >= ?), and rows come
    // newest first.
    final y_2 _statement = y_2.c(2, "\n"
            + "        SELECT * FROM bowel_logs\n"
            + "        WHERE userId = ? AND date >= ?\n"
            + "        ORDER BY date DESC\n"
            + "    ");
    int _argIndex = 1;
    _statement.e(_argIndex, userId);
    _argIndex = 2;
    _statement.l(_argIndex, since);
    // The statement is released neither here nor in call(); finalize() of this type-0 task
    // releases it. bowel_logs is the only table named alongside the task.
    return a_2.p(database, false, new String[] {"bowel_logs"}, new BowelLogQueryTask(this, _statement, 0));
  }

  @Override
  public Object countAll(final String userId, final Continuation<? super Integer> $completion) {
    // Type 1 gives 0 rather than null when no row comes back.
    final y_2 _statement = y_2.c(1, "SELECT COUNT(*) FROM bowel_logs WHERE userId = ?");
    int _argIndex = 1;
    _statement.e(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.w(database, _cancellationSignal, new BowelLogQueryTask(this, _statement, 1), $completion);
  }

  @Override
  public Object allTimestamps(final String userId, final Continuation<? super List<Long>> $completion) {
    // Only date is selected, newest first, and type 2 reads it from column 0.
    final y_2 _statement = y_2.c(1, "SELECT date FROM bowel_logs WHERE userId = ? ORDER BY date DESC");
    int _argIndex = 1;
    _statement.e(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.w(database, _cancellationSignal, new BowelLogQueryTask(this, _statement, 2), $completion);
  }
}
