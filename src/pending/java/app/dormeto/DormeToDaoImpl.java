package app.dormeto;

import android.os.CancellationSignal;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.dao.DormeToDao;
import com.prirozo.app.data.local.entity.DormeToEntity;

import kotlin.coroutines.Continuation;

import p0.y_2;

public final class DormeToDaoImpl implements DormeToDao {
    public final AppDatabase_Impl database;
    public final DormeToDeleteQuery deleteAllForUserStatement;
    public final DormeToDeleteQuery deleteByIdStatement;
    public final H0.a_2 insertionAdapter;
    public final H0.j_2 updateAdapter;

    public DormeToDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new H0.a_2(database, 11);
        this.updateAdapter = new H0.j_2(database, 3);
        // Kind 0 gives the delete by id and kind 1 the delete by user. DormeToDeleteTask uses
        // each field for the matching kind.
        this.deleteByIdStatement = new DormeToDeleteQuery(database, 0);
        this.deleteAllForUserStatement = new DormeToDeleteQuery(database, 1);
    }

    @Override
    public final Object allTimestamps(String userId, Continuation continuation) {
        // Results come newest first. DormeToQuery kind 3 reads each date from column 0.
        y_2 statement = y_2.c(1, "SELECT date FROM symptom_logs WHERE userId = ? ORDER BY date DESC");
        statement.e(1, userId);
        return y0.a_2.w(this.database, new CancellationSignal(), new DormeToQuery(this, statement, 3), continuation);
    }

    @Override
    public final Object challengeCompletionLogs(String userId, Continuation continuation) {
        // Both markers must appear somewhere in notes, in either order. Rows with NULL notes never
        // match.
        String sql = "\n        SELECT * FROM symptom_logs\n        WHERE userId = ?\n          AND notes LIKE '%【挑战日】%'\n          AND notes LIKE '%测试完成%'\n        ORDER BY date DESC\n    ";
        y_2 statement = y_2.c(1, sql);
        statement.e(1, userId);
        return y0.a_2.w(this.database, new CancellationSignal(), new DormeToQuery(this, statement, 5), continuation);
    }

    @Override
    public final Object challengeCompletionNotes(String userId, Continuation continuation) {
        // Uses the same filter as challengeCompletionLogs, but returns each distinct notes text
        // once, with no ORDER BY.
        String sql = "\n        SELECT DISTINCT notes FROM symptom_logs\n        WHERE userId = ?\n          AND notes LIKE '%【挑战日】%'\n          AND notes LIKE '%测试完成%'\n    ";
        y_2 statement = y_2.c(1, sql);
        statement.e(1, userId);
        return y0.a_2.w(this.database, new CancellationSignal(), new DormeToQuery(this, statement, 4), continuation);
    }

    @Override
    public final Object countAll(String userId, Continuation continuation) {
        y_2 statement = y_2.c(1, "SELECT COUNT(*) FROM symptom_logs WHERE userId = ?");
        statement.e(1, userId);
        return y0.a_2.w(this.database, new CancellationSignal(), new DormeToQuery(this, statement, 2), continuation);
    }

    @Override
    public final Object deleteAllForUser(String userId, Continuation continuation) {
        return y0.a_2.x(this.database, new DormeToDeleteTask(this, userId, 1), continuation);
    }

    @Override
    public final Object deleteById(String id, Continuation continuation) {
        return y0.a_2.x(this.database, new DormeToDeleteTask(this, id, 0), continuation);
    }

    @Override
    public final Object getById(String id, Continuation continuation) {
        y_2 statement = y_2.c(1, "SELECT * FROM symptom_logs WHERE id = ? LIMIT 1");
        statement.e(1, id);
        // Kind 6 falls to the default branch, which returns null when no row has this id.
        return y0.a_2.w(this.database, new CancellationSignal(), new DormeToQuery(this, statement, 6), continuation);
    }

    @Override
    public final Object getLatestToday(String userId, long since, Continuation continuation) {
        // The since bound is inclusive, and rows are not filtered on deletedAt. If several rows
        // share the newest date, which of them is returned is not defined.
        String sql = "\n        SELECT * FROM symptom_logs\n        WHERE userId = ? AND date >= ?\n        ORDER BY date DESC\n        LIMIT 1\n    ";
        y_2 statement = y_2.c(2, sql);
        statement.e(1, userId);
        statement.l(2, since);
        return y0.a_2.w(this.database, new CancellationSignal(), new DormeToQuery(this, statement, 0), continuation);
    }

    @Override
    public final Object insert(DormeToEntity dormeToEntity, Continuation continuation) {
        return y0.a_2.x(this.database, new DormeToWriteTask(this, dormeToEntity, 0), continuation);
    }

    @Override
    public final y2.h_2 observeSince(String userId, long since) {
        String sql = "\n        SELECT * FROM symptom_logs\n        WHERE userId = ? AND date >= ?\n        ORDER BY date DESC\n    ";
        y_2 statement = y_2.c(2, sql);
        statement.e(1, userId);
        statement.l(2, since);
        // Kind 1 keeps its statement open across runs. It is released only when this query object
        // is finalized.
        return y0.a_2.p(this.database, false, new String[]{"symptom_logs"}, new DormeToQuery(this, statement, 1));
    }

    @Override
    public final Object update(DormeToEntity dormeToEntity, Continuation continuation) {
        return y0.a_2.x(this.database, new DormeToWriteTask(this, dormeToEntity, 1), continuation);
    }
}
