/*
 * Implements the symptom log DAO over Room by handing each call to a small Callable chosen by a
 * kind number. Reads bind their arguments into a RoomSQLiteQuery acquired per call and pass it to
 * DormeToQuery. Writes go to DormeToWriteTask and deletes to DormeToDeleteTask. One-shot reads run
 * through CoroutinesRoom.execute with the transaction flag off, and writes and deletes run with it
 * on. observeSince returns a Flow that reruns its query whenever Room sees symptom_logs change.
 * The constructor builds the shared statements and adapters once, and the tasks reach them through
 * this instance's public fields.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.dao.DormeToDao;
import com.prirozo.app.data.local.entity.DormeToEntity;

import kotlin.coroutines.Continuation;

public final class DormeToDaoImpl implements DormeToDao {
    public final AppDatabase_Impl database;
    public final DormeToDeleteQuery deleteAllForUserStatement;
    public final DormeToDeleteQuery deleteByIdStatement;
    /**
     * DormeToWriteTask uses this adapter for kind 0 and updateAdapter for every other kind.
     */
    public final InsertAdapter insertionAdapter;
    public final UpdateAdapter updateAdapter;

    public DormeToDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(database, 11);
        this.updateAdapter = new UpdateAdapter(database, 3);
        // Kind 0 gives the delete by id and kind 1 the delete by user. DormeToDeleteTask uses
        // each field for the matching kind.
        this.deleteByIdStatement = new DormeToDeleteQuery(database, 0);
        this.deleteAllForUserStatement = new DormeToDeleteQuery(database, 1);
    }

    @Override
    public final Object allTimestamps(String userId, Continuation continuation) {
        // Results come newest first. DormeToQuery kind 3 reads each date from column 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT date FROM symptom_logs WHERE userId = ? AND deletedAt IS NULL ORDER BY date DESC", 1);
        statement.bindString(1, userId);
        // Kind 3 collects the selected dates as a list of Long, keeping the SQL order.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DormeToQuery(this, statement, 3), continuation);
    }

    @Override
    public final Object challengeCompletionLogs(String userId, Continuation continuation) {
        // Both marker substrings must appear in notes, and NULL notes never match LIKE. Full rows
        // come back newest first.
        String sql = "\n        SELECT * FROM symptom_logs\n        WHERE userId = ?\n          AND notes LIKE '%【挑战日】%'\n          AND notes LIKE '%测试完成%' AND deletedAt IS NULL\n        ORDER BY date DESC\n    ";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindString(1, userId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DormeToQuery(this, statement, 5), continuation);
    }

    @Override
    public final Object challengeCompletionNotes(String userId, Continuation continuation) {
        // DISTINCT drops repeated notes. With no ORDER BY, the order of the list is not defined.
        String sql = "\n        SELECT DISTINCT notes FROM symptom_logs\n        WHERE userId = ?\n          AND notes LIKE '%【挑战日】%'\n          AND notes LIKE '%测试完成%' AND deletedAt IS NULL\n    ";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindString(1, userId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DormeToQuery(this, statement, 4), continuation);
    }

    @Override
    public final Object countAll(String userId, Continuation continuation) {
        // COUNT(*) gives one row even when nothing matches, so the count is 0, not null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM symptom_logs WHERE userId = ? AND deletedAt IS NULL", 1);
        statement.bindString(1, userId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DormeToQuery(this, statement, 2), continuation);
    }

    @Override
    public final Object deleteAllForUser(String userId, Continuation continuation) {
        // Removes rows outright, including rows that deleteById has already marked deleted.
        return CoroutinesRoom.execute(this.database, true, new DormeToDeleteTask(this, userId, 1), continuation);
    }

    @Override
    public final Object deleteById(String id, Continuation continuation) {
        // Only sets deletedAt, to SQLite seconds times 1000, which gives milliseconds. Every read
        // here filters deletedAt IS NULL, so the row drops out of all of them but stays in the
        // table.
        return CoroutinesRoom.execute(this.database, true, new DormeToDeleteTask(this, id, 0), continuation);
    }

    @Override
    public final Object getById(String id, Continuation continuation) {
        // An unknown id and a soft-deleted id both yield null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM symptom_logs WHERE id = ? AND deletedAt IS NULL LIMIT 1", 1);
        statement.bindString(1, id);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DormeToQuery(this, statement, 6), continuation);
    }

    @Override
    public final Object getLatestToday(String userId, long since, Continuation continuation) {
        // The since bound is inclusive, and deleted rows are skipped. If several rows
        // share the newest date, which of them is returned is not defined.
        String sql = "\n        SELECT * FROM symptom_logs\n        WHERE userId = ? AND date >= ? AND deletedAt IS NULL\n        ORDER BY date DESC\n        LIMIT 1\n    ";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, userId);
        statement.bindLong(2, since);
        // Kind 0 yields null when no row has a date at or after since.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DormeToQuery(this, statement, 0), continuation);
    }

    @Override
    public final Object insert(DormeToEntity dormeToEntity, Continuation continuation) {
        // Kind 0 means insert. update passes 1, and DormeToWriteTask treats any kind but 0 as
        // update.
        return CoroutinesRoom.execute(this.database, true, new DormeToWriteTask(this, dormeToEntity, 0), continuation);
    }

    @Override
    public final Flow observeSince(String userId, long since) {
        String sql = "\n        SELECT * FROM symptom_logs\n        WHERE userId = ? AND date >= ? AND deletedAt IS NULL\n        ORDER BY date DESC\n    ";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindString(1, userId);
        statement.bindLong(2, since);
        // userId and since are bound once, so the Flow keeps that window for its whole life. The
        // statement stays alive for reruns and is released by DormeToQuery.finalize.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"symptom_logs"}, new DormeToQuery(this, statement, 1));
    }

    @Override
    public final Object update(DormeToEntity dormeToEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DormeToWriteTask(this, dormeToEntity, 1), continuation);
    }
}
