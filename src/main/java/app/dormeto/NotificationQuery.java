/*
 * Reads notifications for the Flows built by NotificationDaoImpl. Mode 0 maps every row of the
 * query into a NotificationEntity list, and any other mode returns the first column of the first
 * row as an Integer. The bound RoomSQLiteQuery runs again on each call and is released only in
 * finalize, since a Flow may call this task many times.
 */
package app.dormeto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.prirozo.app.data.local.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationQuery implements Callable {
    public final int mode;
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NotificationQuery(NotificationDaoImpl dao, RoomSQLiteQuery statement, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                {
                    Cursor cursor = DBUtil.query(dao.__db, statement, false);
                    ArrayList list;
                    try {
                        // Column positions are looked up once by name before the loop; a missing
                        // column throws instead of reading the wrong field.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                        int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestampMs");
                        int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        // The list is sized to the row count so it does not grow while filling.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String category = cursor.getString(categoryIndex);
                            String title = cursor.getString(titleIndex);
                            String body = cursor.getString(bodyIndex);
                            long timestampMs = cursor.getLong(timestampIndex);
                            // isRead is stored as an integer; any nonzero value reads as true.
                            boolean isRead = cursor.getInt(isReadIndex) != 0;
                            list.add(new NotificationEntity(id, category, title, body, timestampMs, isRead));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    Cursor cursor = DBUtil.query(dao.__db, statement, false);
                    try {
                        // An empty cursor gives 0 instead of null, so the count Flow always emits
                        // a number.
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    @Override
    public final void finalize() {
        switch (mode) {
            case 0:
                // Returns the query to Room's pool once this task is garbage-collected; both
                // branches do the same.
                statement.release();
                return;
            default:
                statement.release();
                return;
        }
    }
}
