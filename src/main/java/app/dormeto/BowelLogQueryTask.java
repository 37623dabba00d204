/*
 * Maps the cursors of BowelLogDaoImpl's read queries to results: a list of BowelLogEntity, a row
 * count, a list of dates, or one entity or null. Each call runs the bound RoomSQLiteQuery it was
 * built with through DBUtil.query and closes the cursor before returning. The one-shot cases
 * release the pooled query in their finally. Type 0 backs an observed Flow whose call runs again
 * on each table change, so its query is released in finalize instead.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.prirozo.app.data.local.entity.BowelLogEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Read queries of BowelLogDaoImpl; the type selects observeSince (0), countAll (1),
 * allTimestamps (2) or getById (any other value).
 */
public final class BowelLogQueryTask implements Callable<Object> {
  /**
   * Chosen by the DAO at construction and fixed; it decides both the cursor mapping in call and
   * whether finalize releases the statement.
   */
  public final int $t;

  public BowelLogQueryTask(final BowelLogDaoImpl __dbImpl, final RoomSQLiteQuery __statement, final int __t) {
    this.$t = __t;
    this.__db = __dbImpl;
    this.__statement = __statement;
  }

  public final BowelLogDaoImpl __db;

  public final RoomSQLiteQuery __statement;

  @Override
  @SuppressWarnings("deprecation")
  public java.lang.Object call() {
    switch (this.$t) {
      case 0: {
        // No release in this finally: Room calls this case again for each emission, and a query
        // returned to the pool could be reused by another caller with different bindings.
        final Cursor _cursor = DBUtil.query(__db.database, __statement, false);
        try {
          // Column positions are looked up by name once per call, so the mapping does not depend
          // on the column order of SELECT *. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfBristolType = CursorUtil.getColumnIndexOrThrow(_cursor, "bristolType");
          final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
          final int _cursorIndexOfBloodPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodPresent");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          // getCount sizes the list up front; 12 matching rows give capacity 12 and no regrowth.
          final List<BowelLogEntity> _result = new ArrayList<BowelLogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BowelLogEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpBristolType;
            _tmpBristolType = _cursor.getInt(_cursorIndexOfBristolType);
            final int _tmpUrgency;
            _tmpUrgency = _cursor.getInt(_cursorIndexOfUrgency);
            final boolean _tmpBloodPresent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBloodPresent);
            // The column holds an integer and any nonzero value reads as true, so 1 and 2 both
            // give true and only 0 gives false.
            _tmpBloodPresent = _tmp != 0;
            final String _tmpNotes;
            // A NULL in notes stays null in the entity rather than being read as text.
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpDeletedAt;
            // deletedAt is checked for NULL first because getLong would report 0 for it, and the
            // queries treat a null deletedAt as a live row.
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _item = new BowelLogEntity(_tmpId,_tmpUserId,_tmpDate,_tmpBristolType,_tmpUrgency,_tmpBloodPresent,_tmpNotes,_tmpUpdatedAt,_tmpDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      case 1: {
        final Cursor _cursor_1 = DBUtil.query(__db.database, __statement, false);
        try {
          final Integer _result_1;
          // COUNT(*) yields a single row, read at column 0; the 0 fallback covers a cursor that
          // has none.
          if (_cursor_1.moveToFirst()) {
            final int _tmp_1;
            _tmp_1 = _cursor_1.getInt(0);
            _result_1 = _tmp_1;
          } else {
            _result_1 = 0;
          }
          return _result_1;
        } finally {
          _cursor_1.close();
          __statement.release();
        }
      }
      case 2: {
        final Cursor _cursor_2 = DBUtil.query(__db.database, __statement, false);
        try {
          final List<Long> _result_2 = new ArrayList<Long>(_cursor_2.getCount());
          while (_cursor_2.moveToNext()) {
            final Long _item_1;
            final long _tmp_2;
            // Column 0 is the only selected column; for allTimestamps that is date, so each row
            // becomes one Long, newest first.
            _tmp_2 = _cursor_2.getLong(0);
            _item_1 = _tmp_2;
            _result_2.add(_item_1);
          }
          return _result_2;
        } finally {
          _cursor_2.close();
          __statement.release();
        }
      }
      default: {
        final Cursor _cursor_4 = DBUtil.query(__db.database, __statement, false);
        try {
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "id");
          final int _cursorIndexOfUserId_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "userId");
          final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "date");
          final int _cursorIndexOfBristolType_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "bristolType");
          final int _cursorIndexOfUrgency_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "urgency");
          final int _cursorIndexOfBloodPresent_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "bloodPresent");
          final int _cursorIndexOfNotes_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "notes");
          final int _cursorIndexOfUpdatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "updatedAt");
          final int _cursorIndexOfDeletedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor_4, "deletedAt");
          final BowelLogEntity _result_4;
          // Only the first row is read, so a query returning several rows still yields one entity,
          // and an empty cursor yields null.
          if (_cursor_4.moveToFirst()) {
            final String _tmpId_2;
            _tmpId_2 = _cursor_4.getString(_cursorIndexOfId_2);
            final String _tmpUserId_2;
            _tmpUserId_2 = _cursor_4.getString(_cursorIndexOfUserId_2);
            final long _tmpDate_2;
            _tmpDate_2 = _cursor_4.getLong(_cursorIndexOfDate_2);
            final int _tmpBristolType_2;
            _tmpBristolType_2 = _cursor_4.getInt(_cursorIndexOfBristolType_2);
            final int _tmpUrgency_2;
            _tmpUrgency_2 = _cursor_4.getInt(_cursorIndexOfUrgency_2);
            final boolean _tmpBloodPresent_2;
            final int _tmp_4;
            _tmp_4 = _cursor_4.getInt(_cursorIndexOfBloodPresent_2);
            _tmpBloodPresent_2 = _tmp_4 != 0;
            final String _tmpNotes_2;
            if (_cursor_4.isNull(_cursorIndexOfNotes_2)) {
              _tmpNotes_2 = null;
            } else {
              _tmpNotes_2 = _cursor_4.getString(_cursorIndexOfNotes_2);
            }
            final long _tmpUpdatedAt_2;
            _tmpUpdatedAt_2 = _cursor_4.getLong(_cursorIndexOfUpdatedAt_2);
            final Long _tmpDeletedAt_2;
            if (_cursor_4.isNull(_cursorIndexOfDeletedAt_2)) {
              _tmpDeletedAt_2 = null;
            } else {
              _tmpDeletedAt_2 = _cursor_4.getLong(_cursorIndexOfDeletedAt_2);
            }
            _result_4 = new BowelLogEntity(_tmpId_2,_tmpUserId_2,_tmpDate_2,_tmpBristolType_2,_tmpUrgency_2,_tmpBloodPresent_2,_tmpNotes_2,_tmpUpdatedAt_2,_tmpDeletedAt_2);
          } else {
            _result_4 = null;
          }
          return _result_4;
        } finally {
          _cursor_4.close();
          __statement.release();
        }
      }
    }
  }

  @Override
  public void finalize() throws Throwable {
    switch (this.$t) {
      case 0: {
        // The observing query keeps its statement until this task is collected.
        __statement.release();
        break;
      }
      default: {
        // The other types already released their query at the end of call, so nothing is released
        // here.
        super.finalize();
        break;
      }
    }
  }
}
