/*
 * Applies one notification write to a list of ids for NotificationDaoImpl: mode 0 deletes the rows
 * and any other mode sets isRead to 1. Because the number of ids varies, the SQL is built and
 * compiled on each call instead of coming from a shared statement. Every id is then bound, and the
 * statement runs in one transaction.
 */
package app.dormeto;

import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NotificationIdsUpdate implements Callable {
    public final int mode;
    public final NotificationDaoImpl dao;
    public final List ids;

    public NotificationIdsUpdate(NotificationDaoImpl dao, List ids, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                {
                    StringBuilder builder = new StringBuilder("DELETE FROM notifications WHERE id IN (");
                    List ids = this.ids;
                    // Adds one comma-separated ? per id, so three ids give "DELETE FROM
                    // notifications WHERE id IN (?,?,?)"; an empty list gives "IN ()", which
                    // SQLite accepts and which matches no row.
                    StringUtil.appendPlaceholders(builder, ids.size());
                    String sql = builder.append(")").toString();
                    RoomDatabase articleToggleComposables = dao.__db;
                    SupportSQLiteStatement statement = articleToggleComposables.compileStatement(sql);
                    int index = 1;
                    // Binding starts at 1 and advances once per id, so list order maps onto the
                    // placeholders from left to right; the cast assumes every element is a String.
                    for (String id : (List<String>) ids) {
                        statement.bindString(index, id);
                        index++;
                    }
                    // A single transaction covers every listed id, so a failure removes none of
                    // them.
                    articleToggleComposables.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        articleToggleComposables.setTransactionSuccessful();
                    } finally {
                        articleToggleComposables.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    StringBuilder builder = new StringBuilder("UPDATE notifications SET isRead = 1 WHERE id IN (");
                    List ids = this.ids;
                    StringUtil.appendPlaceholders(builder, ids.size());
                    String sql = builder.append(")").toString();
                    RoomDatabase articleToggleComposables = dao.__db;
                    SupportSQLiteStatement statement = articleToggleComposables.compileStatement(sql);
                    int index = 1;
                    for (String id : (List<String>) ids) {
                        statement.bindString(index, id);
                        index++;
                    }
                    // Same shape as the delete branch: with one transaction, either all listed
                    // rows become read or none do.
                    articleToggleComposables.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        articleToggleComposables.setTransactionSuccessful();
                    } finally {
                        articleToggleComposables.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
