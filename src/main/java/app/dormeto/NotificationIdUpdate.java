/*
 * Runs a single-row notification write for NotificationDaoImpl: mode 0 marks the row read and any
 * other mode deletes it. Each branch binds the id into the DAO's shared prepared statement and
 * executes it in a transaction. The statement is released in a finally, so the shared slot is
 * freed whether the write commits or throws.
 */
package app.dormeto;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NotificationIdUpdate implements Callable {
    public final int mode;
    public final NotificationDaoImpl dao;
    public final String id;

    public NotificationIdUpdate(NotificationDaoImpl dao, String id, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                {
                    // Marks one notification as read.
                    NotificationDaoImpl dao = this.dao;
                    RoomDatabase articleToggleComposables = dao.__db;
                    SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfMarkRead;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    // The id goes into placeholder 1; the statement is shared, so the binding must
                    // be set on each call rather than left over from an earlier one.
                    statement.bindString(1, this.id);
                    try {
                        articleToggleComposables.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // The changed-row count is ignored, so an id that matches nothing
                            // completes normally.
                            articleToggleComposables.setTransactionSuccessful();
                        } finally {
                            // Ending without setTransactionSuccessful rolls back, so a failed
                            // write leaves the row as it was.
                            articleToggleComposables.endTransaction();
                        }
                    } finally {
                        // The release comes after the transaction ends, so the statement is not
                        // handed to another caller while it is still executing.
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Deletes one notification.
                    NotificationDaoImpl dao = this.dao;
                    RoomDatabase articleToggleComposables = dao.__db;
                    SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfDeleteById;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindString(1, this.id);
                    try {
                        articleToggleComposables.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            articleToggleComposables.setTransactionSuccessful();
                        } finally {
                            articleToggleComposables.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
