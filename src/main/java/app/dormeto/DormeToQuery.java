/*
 * Turns a bound symptom_logs query into its Java result when Room calls it, choosing the mapping
 * by kind. Entity kinds look up each column index by name and then build one DormeToEntity per
 * row, while scalar kinds read column 0. Every branch closes its cursor. All kinds but 1 also
 * release the statement after one run, since DormeToDaoImpl acquires a new one per call; kind 1
 * keeps it so the Flow can run it again. The row-to-entity mapping is written out four times, in
 * kinds 0, 1, 5 and the default, so a column change must be made in each.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.prirozo.app.data.local.AppDatabase_Impl;
import com.prirozo.app.data.local.entity.DormeToEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of the symptom log read queries. The kind selects the result:
 * 0 latest entry of today, 1 observed list, 2 count, 3 timestamps,
 * 4 challenge notes, 5 challenge logs, otherwise a single entry by id.
 */
public final class DormeToQuery implements Callable {
    /**
     * Chooses the branch in call and whether finalize releases the statement. The numbers must
     * match those passed by DormeToDaoImpl: 0 to 5 as listed above, and 6 for the lookup by id.
     */
    public final int kind;
    public final DormeToDaoImpl dao;
    /**
     * Owned by this callable along with the arguments DormeToDaoImpl bound into it. It is released
     * in the finally of call, or for kind 1 in finalize.
     */
    public final RoomSQLiteQuery statement;

    public DormeToQuery(DormeToDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Kind 6 from getById has no case of its own and takes the default branch.
        switch (this.kind) {
            case 0: {
                AppDatabase_Impl database = this.dao.database;
                Cursor cursor = DBUtil.query(database, this.statement, false);
                DormeToEntity dormeToEntity = null;
                try {
                    // Looking each column up by name keeps the mapping independent of the column
                    // order of SELECT *. A missing column throws here, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloating");
                    int painIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pain");
                    int gasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gas");
                    int moodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                    int stressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stress");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int recordedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symptomScoresRecorded");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    // Only the first row is read. The query's ORDER BY with LIMIT 1 makes it the
                    // newest row at or after since, and with no row the method returns null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String userId = cursor.getString(userIdIndex);
                        // date and updatedAt are read as long, matching the millisecond values the
                        // soft delete writes into deletedAt.
                        long date = cursor.getLong(dateIndex);
                        int bloating = cursor.getInt(bloatingIndex);
                        int pain = cursor.getInt(painIndex);
                        int gas = cursor.getInt(gasIndex);
                        int mood = cursor.getInt(moodIndex);
                        int stress = cursor.getInt(stressIndex);
                        // notes is the one text column checked for NULL; id and userId are read
                        // directly.
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        // The flag is stored as an integer. NULL stays null, 0 becomes false, and
                        // any other value, such as 1 or 2, becomes true.
                        Integer recordedValue = cursor.isNull(recordedIndex) ? null : Integer.valueOf(cursor.getInt(recordedIndex));
                        Boolean symptomScoresRecorded = recordedValue == null ? null : Boolean.valueOf(recordedValue.intValue() != 0);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        // The DAO's query filters deletedAt IS NULL, so this is null for every row
                        // it returns.
                        Long deletedAt = cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex));
                        // Arguments follow the constructor's order. Swapping two of the int scores
                        // would still compile but would store them in the wrong fields.
                        dormeToEntity = new DormeToEntity(id, userId, date, bloating, pain, gas, mood, stress, notes, symptomScoresRecorded, updatedAt, deletedAt);
                    }
                } finally {
                    // Closing the cursor and releasing the statement in finally frees both, even
                    // when a column lookup throws.
                    cursor.close();
                    this.statement.release();
                }
                return dormeToEntity;
            }
            // Room runs this branch again each time symptom_logs changes, so the same statement
            // object is queried on every emission.
            case 1: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloating");
                    int painIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pain");
                    int gasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gas");
                    int moodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                    int stressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stress");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int recordedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symptomScoresRecorded");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    // Sizing the list by getCount avoids regrowth. An empty result gives an empty
                    // list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String userId = cursor.getString(userIdIndex);
                        long date = cursor.getLong(dateIndex);
                        int bloating = cursor.getInt(bloatingIndex);
                        int pain = cursor.getInt(painIndex);
                        int gas = cursor.getInt(gasIndex);
                        int mood = cursor.getInt(moodIndex);
                        int stress = cursor.getInt(stressIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        Integer recordedValue = cursor.isNull(recordedIndex) ? null : Integer.valueOf(cursor.getInt(recordedIndex));
                        Boolean symptomScoresRecorded = recordedValue == null ? null : Boolean.valueOf(recordedValue.intValue() != 0);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        Long deletedAt = cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex));
                        list.add(new DormeToEntity(id, userId, date, bloating, pain, gas, mood, stress, notes, symptomScoresRecorded, updatedAt, deletedAt));
                    }
                } finally {
                    // Only the cursor is closed here. The statement and its bound userId and since
                    // stay ready for the next run.
                    cursor.close();
                }
                return list;
            }
            case 2: {
                AppDatabase_Impl database = this.dao.database;
                Cursor cursor = DBUtil.query(database, this.statement, false);
                try {
                    // COUNT(*) always yields one row, so the 0 fallback only covers an empty
                    // cursor. The Integer is computed before finally closes the cursor and
                    // releases the statement.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            case 3: {
                AppDatabase_Impl database = this.dao.database;
                Cursor cursor = DBUtil.query(database, this.statement, false);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is date, the only selected column, so the list keeps the
                        // newest-first order of the SQL.
                        list.add(Long.valueOf(cursor.getLong(0)));
                    }
                } finally {
                    cursor.close();
                    this.statement.release();
                }
                return list;
            }
            case 4: {
                AppDatabase_Impl database = this.dao.database;
                Cursor cursor = DBUtil.query(database, this.statement, false);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // With the DAO's query, LIKE never matches NULL, so each string here is
                        // non-null, and DISTINCT makes them unique.
                        list.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    this.statement.release();
                }
                return list;
            }
            // Same mapping as kind 1, but it runs once, so the statement is released in finally.
            // Rows arrive newest first.
            case 5: {
                AppDatabase_Impl database = this.dao.database;
                Cursor cursor = DBUtil.query(database, this.statement, false);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloating");
                    int painIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pain");
                    int gasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gas");
                    int moodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                    int stressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stress");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int recordedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symptomScoresRecorded");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String userId = cursor.getString(userIdIndex);
                        long date = cursor.getLong(dateIndex);
                        int bloating = cursor.getInt(bloatingIndex);
                        int pain = cursor.getInt(painIndex);
                        int gas = cursor.getInt(gasIndex);
                        int mood = cursor.getInt(moodIndex);
                        int stress = cursor.getInt(stressIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        Integer recordedValue = cursor.isNull(recordedIndex) ? null : Integer.valueOf(cursor.getInt(recordedIndex));
                        Boolean symptomScoresRecorded = recordedValue == null ? null : Boolean.valueOf(recordedValue.intValue() != 0);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        Long deletedAt = cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex));
                        list.add(new DormeToEntity(id, userId, date, bloating, pain, gas, mood, stress, notes, symptomScoresRecorded, updatedAt, deletedAt));
                    }
                } finally {
                    cursor.close();
                    this.statement.release();
                }
                return list;
            }
            // Serves the lookup by id. LIMIT 1 means at most one row, and an unknown or
            // soft-deleted id returns null.
            default: {
                AppDatabase_Impl database = this.dao.database;
                Cursor cursor = DBUtil.query(database, this.statement, false);
                DormeToEntity dormeToEntity = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloating");
                    int painIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pain");
                    int gasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gas");
                    int moodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                    int stressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stress");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int recordedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symptomScoresRecorded");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String userId = cursor.getString(userIdIndex);
                        long date = cursor.getLong(dateIndex);
                        int bloating = cursor.getInt(bloatingIndex);
                        int pain = cursor.getInt(painIndex);
                        int gas = cursor.getInt(gasIndex);
                        int mood = cursor.getInt(moodIndex);
                        int stress = cursor.getInt(stressIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        Integer recordedValue = cursor.isNull(recordedIndex) ? null : Integer.valueOf(cursor.getInt(recordedIndex));
                        Boolean symptomScoresRecorded = recordedValue == null ? null : Boolean.valueOf(recordedValue.intValue() != 0);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        Long deletedAt = cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex));
                        // Built only when a row exists; otherwise dormeToEntity stays null.
                        dormeToEntity = new DormeToEntity(id, userId, date, bloating, pain, gas, mood, stress, notes, symptomScoresRecorded, updatedAt, deletedAt);
                    }
                } finally {
                    cursor.close();
                    this.statement.release();
                }
                return dormeToEntity;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // finalize runs when the garbage collector reclaims this callable, which for kind 1 is
        // once the Flow no longer holds it. The other kinds released their statement in call and
        // fall through to Object.finalize.
        switch (this.kind) {
            case 1:
                // The observed query is run repeatedly, so it is only released here.
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
