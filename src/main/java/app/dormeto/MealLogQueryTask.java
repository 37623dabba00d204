/*
 * Turns the cursors of MealLogDaoImpl's read queries into results: lists of MealLogEntity, a
 * single entity or null, a row count as Integer, or a list of Long values from column 0. The
 * caller builds and binds the RoomSQLiteQuery, and call runs it through DBUtil.query and closes
 * the cursor in a finally. Type 2 keeps its query after call because it serves an observed query
 * that Room reruns, and finalize releases it. Every other type releases the query at the end of
 * call, so such a task is meant to run once.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.prirozo.app.data.local.entity.MealLogEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Read queries of MealLogDaoImpl, selected by type: entity lists, single entities,
 * a count and a list of timestamps.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MealLogQueryTask implements Callable<Object> {
  // Fixed at construction. The same value drives the branch in call and the release decision in
  // finalize, so a task whose call runs repeatedly must use type 2 for its statement to be kept
  // until collection.
  public final int $t;

  public MealLogQueryTask(final MealLogDaoImpl __dbImpl, final RoomSQLiteQuery __statement, final int __t) {
    this.$t = __t;
    this.__db = __dbImpl;
    this.__statement = __statement;
  }

  public final MealLogDaoImpl __db;

  // A pooled, already bound query. This task releases it either in call or in finalize, depending
  // on the type.
  public final RoomSQLiteQuery __statement;

  @Override
  public java.lang.Object call() {
    // Every branch runs the same bound query through DBUtil.query with maybeCopy false, so rows
    // are read from the returned cursor without a copy. The branches differ only in how rows are
    // mapped and whether the query is released.
    switch (this.$t) {
      case 0: {
        // Type 0 reads every row into a list and then hands the query back to the pool, which
        // suits a one-shot list query.
        final Cursor _cursor = DBUtil.query(__db.database, __statement, false);
        try {
          // Each index is looked up by column name, so a SELECT that omits any of these ten
          // columns throws IllegalArgumentException before a row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMealType = CursorUtil.getColumnIndexOrThrow(_cursor, "mealType");
          final int _cursorIndexOfFoodIds = CursorUtil.getColumnIndexOrThrow(_cursor, "foodIds");
          final int _cursorIndexOfFreeText = CursorUtil.getColumnIndexOrThrow(_cursor, "freeText");
          final int _cursorIndexOfPortionNote = CursorUtil.getColumnIndexOrThrow(_cursor, "portionNote");
          final int _cursorIndexOfQuickLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "quickLevel");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          // The row count is used as the initial capacity. With 0 rows the loop never runs and an
          // empty list is returned, never null.
          final List<MealLogEntity> _result = new ArrayList<MealLogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MealLogEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpMealType;
            _tmpMealType = _cursor.getString(_cursorIndexOfMealType);
            final String _tmpFoodIds;
            // foodIds is kept as the raw stored string; nothing here splits it into separate ids.
            _tmpFoodIds = _cursor.getString(_cursorIndexOfFoodIds);
            final String _tmpFreeText;
            // The three optional text columns are checked for NULL, so an unset value stays null
            // in the entity.
            if (_cursor.isNull(_cursorIndexOfFreeText)) {
              _tmpFreeText = null;
            } else {
              _tmpFreeText = _cursor.getString(_cursorIndexOfFreeText);
            }
            final String _tmpPortionNote;
            if (_cursor.isNull(_cursorIndexOfPortionNote)) {
              _tmpPortionNote = null;
            } else {
              _tmpPortionNote = _cursor.getString(_cursorIndexOfPortionNote);
            }
            final String _tmpQuickLevel;
            if (_cursor.isNull(_cursorIndexOfQuickLevel)) {
              _tmpQuickLevel = null;
            } else {
              _tmpQuickLevel = _cursor.getString(_cursorIndexOfQuickLevel);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpDeletedAt;
            // A NULL deletedAt must stay null rather than become 0 from getLong; otherwise a
            // stored 0 and a missing value could not be told apart.
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            // The arguments follow the entity constructor's parameter order. Swapping two of the
            // String columns here would still compile and would silently mix the fields.
            _item = new MealLogEntity(_tmpId,_tmpUserId,_tmpDate,_tmpMealType,_tmpFoodIds,_tmpFreeText,_tmpPortionNote,_tmpQuickLevel,_tmpUpdatedAt,_tmpDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both happen even if mapping a
          // row throws.
          _cursor.close();
          __statement.release();
        }
      }
      case 1: {
        final Cursor _cursor_1 = DBUtil.query(__db.database, __statement, false);
        try {
          // Column lookups run before moveToFirst, so a wrong schema fails even when no row
          // matches.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "userId");
          final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "date");
          final int _cursorIndexOfMealType_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "mealType");
          final int _cursorIndexOfFoodIds_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "foodIds");
          final int _cursorIndexOfFreeText_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "freeText");
          final int _cursorIndexOfPortionNote_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "portionNote");
          final int _cursorIndexOfQuickLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "quickLevel");
          final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "updatedAt");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "deletedAt");
          final MealLogEntity _result_1;
          // Type 1 maps only the first row: with no row it returns null, and any extra rows are
          // ignored.
          if (_cursor_1.moveToFirst()) {
            final String _tmpId_1;
            _tmpId_1 = _cursor_1.getString(_cursorIndexOfId_1);
            final String _tmpUserId_1;
            _tmpUserId_1 = _cursor_1.getString(_cursorIndexOfUserId_1);
            final long _tmpDate_1;
            _tmpDate_1 = _cursor_1.getLong(_cursorIndexOfDate_1);
            final String _tmpMealType_1;
            _tmpMealType_1 = _cursor_1.getString(_cursorIndexOfMealType_1);
            final String _tmpFoodIds_1;
            _tmpFoodIds_1 = _cursor_1.getString(_cursorIndexOfFoodIds_1);
            final String _tmpFreeText_1;
            if (_cursor_1.isNull(_cursorIndexOfFreeText_1)) {
              _tmpFreeText_1 = null;
            } else {
              _tmpFreeText_1 = _cursor_1.getString(_cursorIndexOfFreeText_1);
            }
            final String _tmpPortionNote_1;
            if (_cursor_1.isNull(_cursorIndexOfPortionNote_1)) {
              _tmpPortionNote_1 = null;
            } else {
              _tmpPortionNote_1 = _cursor_1.getString(_cursorIndexOfPortionNote_1);
            }
            final String _tmpQuickLevel_1;
            if (_cursor_1.isNull(_cursorIndexOfQuickLevel_1)) {
              _tmpQuickLevel_1 = null;
            } else {
              _tmpQuickLevel_1 = _cursor_1.getString(_cursorIndexOfQuickLevel_1);
            }
            final long _tmpUpdatedAt_1;
            _tmpUpdatedAt_1 = _cursor_1.getLong(_cursorIndexOfUpdatedAt_1);
            final Long _tmpDeletedAt_1;
            if (_cursor_1.isNull(_cursorIndexOfDeletedAt_1)) {
              _tmpDeletedAt_1 = null;
            } else {
              _tmpDeletedAt_1 = _cursor_1.getLong(_cursorIndexOfDeletedAt_1);
            }
            _result_1 = new MealLogEntity(_tmpId_1,_tmpUserId_1,_tmpDate_1,_tmpMealType_1,_tmpFoodIds_1,_tmpFreeText_1,_tmpPortionNote_1,_tmpQuickLevel_1,_tmpUpdatedAt_1,_tmpDeletedAt_1);
          } else {
            _result_1 = null;
          }
          return _result_1;
        } finally {
          _cursor_1.close();
          __statement.release();
        }
      }
      case 2: {
        // Type 2 maps rows exactly like type 0 but leaves the query bound, because Room calls it
        // again for each emission of the observed query.
        final Cursor _cursor_2 = DBUtil.query(__db.database, __statement, false);
        try {
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "id");
          final int _cursorIndexOfUserId_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "userId");
          final int _cursorIndexOfDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "date");
          final int _cursorIndexOfMealType_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "mealType");
          final int _cursorIndexOfFoodIds_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "foodIds");
          final int _cursorIndexOfFreeText_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "freeText");
          final int _cursorIndexOfPortionNote_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "portionNote");
          final int _cursorIndexOfQuickLevel_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "quickLevel");
          final int _cursorIndexOfUpdatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "updatedAt");
          final int _cursorIndexOfDeletedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "deletedAt");
          final List<MealLogEntity> _result_2 = new ArrayList<MealLogEntity>(_cursor_2.getCount());
          while (_cursor_2.moveToNext()) {
            final MealLogEntity _item_1;
            final String _tmpId_2;
            _tmpId_2 = _cursor_2.getString(_cursorIndexOfId_2);
            final String _tmpUserId_2;
            _tmpUserId_2 = _cursor_2.getString(_cursorIndexOfUserId_2);
            final long _tmpDate_2;
            _tmpDate_2 = _cursor_2.getLong(_cursorIndexOfDate_2);
            final String _tmpMealType_2;
            _tmpMealType_2 = _cursor_2.getString(_cursorIndexOfMealType_2);
            final String _tmpFoodIds_2;
            _tmpFoodIds_2 = _cursor_2.getString(_cursorIndexOfFoodIds_2);
            final String _tmpFreeText_2;
            if (_cursor_2.isNull(_cursorIndexOfFreeText_2)) {
              _tmpFreeText_2 = null;
            } else {
              _tmpFreeText_2 = _cursor_2.getString(_cursorIndexOfFreeText_2);
            }
            final String _tmpPortionNote_2;
            if (_cursor_2.isNull(_cursorIndexOfPortionNote_2)) {
              _tmpPortionNote_2 = null;
            } else {
              _tmpPortionNote_2 = _cursor_2.getString(_cursorIndexOfPortionNote_2);
            }
            final String _tmpQuickLevel_2;
            if (_cursor_2.isNull(_cursorIndexOfQuickLevel_2)) {
              _tmpQuickLevel_2 = null;
            } else {
              _tmpQuickLevel_2 = _cursor_2.getString(_cursorIndexOfQuickLevel_2);
            }
            final long _tmpUpdatedAt_2;
            _tmpUpdatedAt_2 = _cursor_2.getLong(_cursorIndexOfUpdatedAt_2);
            final Long _tmpDeletedAt_2;
            if (_cursor_2.isNull(_cursorIndexOfDeletedAt_2)) {
              _tmpDeletedAt_2 = null;
            } else {
              _tmpDeletedAt_2 = _cursor_2.getLong(_cursorIndexOfDeletedAt_2);
            }
            _item_1 = new MealLogEntity(_tmpId_2,_tmpUserId_2,_tmpDate_2,_tmpMealType_2,_tmpFoodIds_2,_tmpFreeText_2,_tmpPortionNote_2,_tmpQuickLevel_2,_tmpUpdatedAt_2,_tmpDeletedAt_2);
            _result_2.add(_item_1);
          }
          return _result_2;
        } finally {
          // Only the cursor is closed here. Releasing the query now would let the pool hand it to
          // another query while this task may still run it again.
          _cursor_2.close();
        }
      }
      case 3: {
        final Cursor _cursor_3 = DBUtil.query(__db.database, __statement, false);
        try {
          final Integer _result_3;
          // An aggregate such as COUNT(*) gives one row, read at column 0; a cursor with no row
          // gives 0.
          if (_cursor_3.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor_3.getInt(0);
            _result_3 = _tmp;
          } else {
            _result_3 = 0;
          }
          return _result_3;
        } finally {
          _cursor_3.close();
          __statement.release();
        }
      }
      case 4: {
        final Cursor _cursor_4 = DBUtil.query(__db.database, __statement, false);
        try {
          // Type 4 adds one Long per row in cursor order, taken from column 0 whatever that column
          // is named.
          final List<Long> _result_4 = new ArrayList<Long>(_cursor_4.getCount());
          while (_cursor_4.moveToNext()) {
            final Long _item_2;
            final long _tmp_1;
            _tmp_1 = _cursor_4.getLong(0);
            _item_2 = _tmp_1;
            _result_4.add(_item_2);
          }
          return _result_4;
        } finally {
          _cursor_4.close();
          __statement.release();
        }
      }
      default: {
        // The default branch repeats the single-row mapping of type 1 and is reached by any type
        // outside 0 to 4.
        final Cursor _cursor_5 = DBUtil.query(__db.database, __statement, false);
        try {
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "id");
          final int _cursorIndexOfUserId_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "userId");
          final int _cursorIndexOfDate_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "date");
          final int _cursorIndexOfMealType_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "mealType");
          final int _cursorIndexOfFoodIds_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "foodIds");
          final int _cursorIndexOfFreeText_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "freeText");
          final int _cursorIndexOfPortionNote_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "portionNote");
          final int _cursorIndexOfQuickLevel_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "quickLevel");
          final int _cursorIndexOfUpdatedAt_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "updatedAt");
          final int _cursorIndexOfDeletedAt_3 = CursorUtil.getColumnIndexOrThrow(_cursor_5, "deletedAt");
          final MealLogEntity _result_5;
          // As in type 1, an empty cursor gives null, which the caller sees as no matching row.
          if (_cursor_5.moveToFirst()) {
            final String _tmpId_3;
            _tmpId_3 = _cursor_5.getString(_cursorIndexOfId_3);
            final String _tmpUserId_3;
            _tmpUserId_3 = _cursor_5.getString(_cursorIndexOfUserId_3);
            final long _tmpDate_3;
            _tmpDate_3 = _cursor_5.getLong(_cursorIndexOfDate_3);
            final String _tmpMealType_3;
            _tmpMealType_3 = _cursor_5.getString(_cursorIndexOfMealType_3);
            final String _tmpFoodIds_3;
            _tmpFoodIds_3 = _cursor_5.getString(_cursorIndexOfFoodIds_3);
            final String _tmpFreeText_3;
            if (_cursor_5.isNull(_cursorIndexOfFreeText_3)) {
              _tmpFreeText_3 = null;
            } else {
              _tmpFreeText_3 = _cursor_5.getString(_cursorIndexOfFreeText_3);
            }
            final String _tmpPortionNote_3;
            if (_cursor_5.isNull(_cursorIndexOfPortionNote_3)) {
              _tmpPortionNote_3 = null;
            } else {
              _tmpPortionNote_3 = _cursor_5.getString(_cursorIndexOfPortionNote_3);
            }
            final String _tmpQuickLevel_3;
            if (_cursor_5.isNull(_cursorIndexOfQuickLevel_3)) {
              _tmpQuickLevel_3 = null;
            } else {
              _tmpQuickLevel_3 = _cursor_5.getString(_cursorIndexOfQuickLevel_3);
            }
            final long _tmpUpdatedAt_3;
            _tmpUpdatedAt_3 = _cursor_5.getLong(_cursorIndexOfUpdatedAt_3);
            final Long _tmpDeletedAt_3;
            if (_cursor_5.isNull(_cursorIndexOfDeletedAt_3)) {
              _tmpDeletedAt_3 = null;
            } else {
              _tmpDeletedAt_3 = _cursor_5.getLong(_cursorIndexOfDeletedAt_3);
            }
            _result_5 = new MealLogEntity(_tmpId_3,_tmpUserId_3,_tmpDate_3,_tmpMealType_3,_tmpFoodIds_3,_tmpFreeText_3,_tmpPortionNote_3,_tmpQuickLevel_3,_tmpUpdatedAt_3,_tmpDeletedAt_3);
          } else {
            _result_5 = null;
          }
          return _result_5;
        } finally {
          _cursor_5.close();
          __statement.release();
        }
      }
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Only type 2 releases here. Types that released in call fall to super.finalize, so their
    // query is not returned to the pool twice.
    switch (this.$t) {
      case 2: {
        // The observing query keeps its statement until this task is collected.
        __statement.release();
        break;
      }
      default: {
        super.finalize();
        break;
      }
    }
  }
}
