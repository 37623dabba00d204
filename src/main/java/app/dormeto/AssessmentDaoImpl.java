/*
 * Implements the AssessmentDao contract by building SQL over assessment_entries and handing the
 * work to Room's coroutine helpers. Reads bind the user id, plus the week for getForWeek, into a
 * freshly acquired RoomSQLiteQuery and pass it to AssessmentCursorCallable with a kind that picks
 * single-row or list reading. Deletes go through AssessmentDeleteTask using the two shared
 * statements kept in fields, and inserts go through EntityInsert. Every read filters out rows
 * whose deletedAt is set.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.dao.AssessmentDao;
import com.prirozo.app.data.local.entity.AssessmentEntity;

import kotlin.coroutines.Continuation;

public final class AssessmentDaoImpl implements AssessmentDao {
    public final AppDatabase_Impl __db;
    public final InsertAdapter __insertAdapterOfAssessmentEntity;
    /**
     * Built once per DAO and reused by AssessmentDeleteTask through acquire and release, instead
     * of preparing the delete on every call.
     */
    public final SharedStatement __preparedStmtOfDeleteById;
    public final SharedStatement __preparedStmtOfDeleteAllForUser;

    public AssessmentDaoImpl(AppDatabase_Impl appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfAssessmentEntity = new InsertAdapter(appDatabase, 7);
        this.__preparedStmtOfDeleteById = new SharedStatement(appDatabase, 20);
        this.__preparedStmtOfDeleteAllForUser = new SharedStatement(appDatabase, 21);
    }

    @Override // com.prirozo.app.data.local.dao.AssessmentDao
    public final Object deleteAllForUser(String str, Continuation continuation) {
        // The true flag runs the task in a transaction; kind 1 makes AssessmentDeleteTask use the
        // per-user statement.
        return CoroutinesRoom.execute(this.__db, true, new AssessmentDeleteTask(this, str, 1), continuation);
    }

    @Override // com.prirozo.app.data.local.dao.AssessmentDao
    public final Object deleteById(String str, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new AssessmentDeleteTask(this, str, 0), continuation);
    }

    @Override // com.prirozo.app.data.local.dao.AssessmentDao
    public final Object getBaseline(String str, Continuation continuation) {
        // Picks the earliest baseline by sorting dateMs ascending with LIMIT 1, so when a user has
        // several baselines the oldest wins. The 1 passed to acquire is the number of ?
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM assessment_entries\n        WHERE userId = ? AND isBaseline = 1 AND deletedAt IS NULL\n        ORDER BY dateMs ASC\n        LIMIT 1\n    ", 1);
        query.bindString(1, str);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new AssessmentCursorCallable(this, query, 2), continuation);
    }

    @Override // com.prirozo.app.data.local.dao.AssessmentDao
    public final Object getForWeek(String str, int weekIndex, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM assessment_entries\n        WHERE userId = ? AND weekIndex = ? AND deletedAt IS NULL\n        ORDER BY dateMs DESC\n        LIMIT 1\n    ", 2);
        query.bindString(1, str);
        // Placeholders are numbered from 1 and bound in order; the int week is widened to long for
        // binding.
        query.bindLong(2, weekIndex);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new AssessmentCursorCallable(this, query, 0), continuation);
    }

    @Override // com.prirozo.app.data.local.dao.AssessmentDao
    public final Object getLatest(String str, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM assessment_entries\n        WHERE userId = ? AND deletedAt IS NULL\n        ORDER BY dateMs DESC\n        LIMIT 1\n    ", 1);
        query.bindString(1, str);
        // Kind 3 reaches the callable's default branch.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new AssessmentCursorCallable(this, query, 3), continuation);
    }

    @Override // com.prirozo.app.data.local.dao.AssessmentDao
    public final Object insert(AssessmentEntity assessmentEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new EntityInsert(this, assessmentEntity, 1), continuation);
    }

    @Override // com.prirozo.app.data.local.dao.AssessmentDao
    public final Flow observeAll(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM assessment_entries\n        WHERE userId = ? AND deletedAt IS NULL\n        ORDER BY dateMs DESC\n    ", 1);
        query.bindString(1, str);
        // The table name list tells Room which writes make the Flow run the callable again, so
        // inserts and deletes on assessment_entries push a new list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"assessment_entries"}, new AssessmentCursorCallable(this, query, 1));
    }
}
