/*
 * Runs the Room queries that AssessmentDaoImpl prepares for the assessment_entries table and turns
 * the resulting rows into AssessmentEntity objects. The DAO creates one instance per query,
 * passing an already bound RoomSQLiteQuery and a kind that picks how rows are read. Kind 1 builds
 * a list of every row for observeAll's Flow. Every other kind returns the first row or null for
 * the single-entry lookups getForWeek (0), getBaseline (2) and getLatest (3). The single-row kinds
 * release their statement when call finishes, while kind 1 keeps it for repeated Flow runs and
 * releases it in finalize.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.entity.AssessmentEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AssessmentCursorCallable implements Callable {
    /**
     * Selects the branch in call and finalize; 0, 2 and any value other than 1 all take the same
     * single-row path, so only 1 behaves differently.
     */
    public final int kind;
    /**
     * Owning DAO; only its __db field is read here, to open the cursor.
     */
    public final AssessmentDaoImpl dao;
    /**
     * Ownership of the bound query passes to this object: single-row kinds release it at the end
     * of call, and kind 1 releases it at finalization.
     */
    public final RoomSQLiteQuery statement;

    public AssessmentCursorCallable(AssessmentDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each branch opens its own cursor and closes it in a finally block, so an exception
        // thrown while reading still frees the cursor.
        switch (kind) {
            case 0: {
                AppDatabase_Impl database = this.dao.__db;
                RoomSQLiteQuery query = this.statement;
                Object entity = null;
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // Column positions are looked up by name once, before any row is read;
                    // getColumnIndexOrThrow throws if the result lacks a column, so a schema
                    // mismatch fails here instead of reading the wrong column.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int dateMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateMs");
                    int isBaselineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBaseline");
                    int weekIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weekIndex");
                    int bowelScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bowelScore");
                    int gasScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gasScore");
                    int bloatScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloatScore");
                    int painScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "painScore");
                    int fatigueScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fatigueScore");
                    int moodScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moodScore");
                    int qolScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qolScore");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int ibsFeatureMatchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ibsFeatureMatch");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    // moveToFirst returns false for an empty result, which leaves entity null, so
                    // callers get null when no row matches; the DAO's LIMIT 1 means there is at
                    // most one row.
                    if (cursor.moveToFirst()) {
                        // Arguments follow the constructor's positional order, so reordering the
                        // entity's parameters needs the same change here. isBaseline is stored as
                        // an integer and any nonzero value becomes true: 1 gives true, 0 gives
                        // false. Only notes and deletedAt are checked for SQL NULL, and deletedAt
                        // is boxed into a Long so that a NULL stays null instead of becoming 0.
                        entity = new AssessmentEntity(cursor.getString(idIndex), cursor.getString(userIdIndex), cursor.getLong(dateMsIndex), cursor.getInt(isBaselineIndex) != 0, cursor.getInt(weekIndexIndex), cursor.getInt(bowelScoreIndex), cursor.getInt(gasScoreIndex), cursor.getInt(bloatScoreIndex), cursor.getInt(painScoreIndex), cursor.getInt(fatigueScoreIndex), cursor.getInt(moodScoreIndex), cursor.getInt(qolScoreIndex), cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex), cursor.getInt(ibsFeatureMatchIndex), cursor.getLong(updatedAtIndex), cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                    }
                    return entity;
                } finally {
                    // The cursor is closed before the query is released, so the statement goes
                    // back to Room only after the cursor that read it is finished.
                    cursor.close();
                    // After this release the query object must not be read again, which is why
                    // each single-row instance serves exactly one call.
                    query.release();
                }
            }
            case 1: {
                // Kind 1 serves observeAll's Flow, which can call this method again each time the
                // table changes, so the same bound statement is read on every run and is not
                // released here.
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int dateMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateMs");
                    int isBaselineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBaseline");
                    int weekIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weekIndex");
                    int bowelScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bowelScore");
                    int gasScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gasScore");
                    int bloatScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloatScore");
                    int painScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "painScore");
                    int fatigueScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fatigueScore");
                    int moodScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moodScore");
                    int qolScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qolScore");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int ibsFeatureMatchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ibsFeatureMatch");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    // The list is sized from the row count so it does not grow while filling; an
                    // empty result gives an empty list, never null.
                    ArrayList entities = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits every row in
                    // query order, which is newest dateMs first for observeAll.
                    while (cursor.moveToNext()) {
                        entities.add(new AssessmentEntity(cursor.getString(idIndex), cursor.getString(userIdIndex), cursor.getLong(dateMsIndex), cursor.getInt(isBaselineIndex) != 0, cursor.getInt(weekIndexIndex), cursor.getInt(bowelScoreIndex), cursor.getInt(gasScoreIndex), cursor.getInt(bloatScoreIndex), cursor.getInt(painScoreIndex), cursor.getInt(fatigueScoreIndex), cursor.getInt(moodScoreIndex), cursor.getInt(qolScoreIndex), cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex), cursor.getInt(ibsFeatureMatchIndex), cursor.getLong(updatedAtIndex), cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex))));
                    }
                    return entities;
                } finally {
                    // Only the cursor is closed; the statement stays usable for the next emission.
                    cursor.close();
                }
            }
            // Same reading as case 0; getBaseline uses it, and its query returns the earliest
            // baseline entry.
            case 2: {
                AppDatabase_Impl database = this.dao.__db;
                RoomSQLiteQuery query = this.statement;
                Object entity = null;
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int dateMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateMs");
                    int isBaselineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBaseline");
                    int weekIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weekIndex");
                    int bowelScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bowelScore");
                    int gasScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gasScore");
                    int bloatScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloatScore");
                    int painScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "painScore");
                    int fatigueScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fatigueScore");
                    int moodScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moodScore");
                    int qolScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qolScore");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int ibsFeatureMatchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ibsFeatureMatch");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    if (cursor.moveToFirst()) {
                        entity = new AssessmentEntity(cursor.getString(idIndex), cursor.getString(userIdIndex), cursor.getLong(dateMsIndex), cursor.getInt(isBaselineIndex) != 0, cursor.getInt(weekIndexIndex), cursor.getInt(bowelScoreIndex), cursor.getInt(gasScoreIndex), cursor.getInt(bloatScoreIndex), cursor.getInt(painScoreIndex), cursor.getInt(fatigueScoreIndex), cursor.getInt(moodScoreIndex), cursor.getInt(qolScoreIndex), cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex), cursor.getInt(ibsFeatureMatchIndex), cursor.getLong(updatedAtIndex), cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Reached by kind 3 from getLatest and by any other kind value; it reads exactly like
            // case 0.
            default: {
                AppDatabase_Impl database = this.dao.__db;
                RoomSQLiteQuery query = this.statement;
                Object entity = null;
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int dateMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateMs");
                    int isBaselineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBaseline");
                    int weekIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weekIndex");
                    int bowelScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bowelScore");
                    int gasScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gasScore");
                    int bloatScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloatScore");
                    int painScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "painScore");
                    int fatigueScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fatigueScore");
                    int moodScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moodScore");
                    int qolScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qolScore");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int ibsFeatureMatchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ibsFeatureMatch");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    if (cursor.moveToFirst()) {
                        entity = new AssessmentEntity(cursor.getString(idIndex), cursor.getString(userIdIndex), cursor.getLong(dateMsIndex), cursor.getInt(isBaselineIndex) != 0, cursor.getInt(weekIndexIndex), cursor.getInt(bowelScoreIndex), cursor.getInt(gasScoreIndex), cursor.getInt(bloatScoreIndex), cursor.getInt(painScoreIndex), cursor.getInt(fatigueScoreIndex), cursor.getInt(moodScoreIndex), cursor.getInt(qolScoreIndex), cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex), cursor.getInt(ibsFeatureMatchIndex), cursor.getLong(updatedAtIndex), cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    // Kind 1 keeps its statement open across calls and releases it only on finalization.
    @Override
    public void finalize() throws Throwable {
        // For kind 1, the Flow query's statement lives as long as this object and is freed only
        // when it is garbage collected; other kinds already released theirs in call and only defer
        // to Object's finalize.
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
