/*
 * Runs one of two parameterless notification writes as a Callable that NotificationDaoImpl hands
 * to CoroutinesRoom.execute for deleteAll and markAllRead. Each branch borrows the DAO's shared
 * prepared statement, executes it inside a database transaction, then releases it. It returns
 * Kotlin's Unit, so the suspending caller completes with no value.
 */
package app.dormeto;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Mode 0 deletes all notifications; any other mode marks them all read. The target is the
 * NotificationDaoImpl.
 */
public final class BackgroundTask implements Callable {
    public final int mode;
    /**
     * Held as Object and cast inside call, so anything other than a NotificationDaoImpl fails with
     * ClassCastException only when the task runs.
     */
    public final Object target;

    public BackgroundTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                {
                    // Deletes all notifications.
                    NotificationDaoImpl dao = (NotificationDaoImpl) target;
                    RoomDatabase articleToggleComposables = dao.__db;
                    SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfDeleteAll;
                    // Acquired before the outer try, so a failed acquire leaves nothing to
                    // release, while every later failure still reaches the release below.
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    try {
                        articleToggleComposables.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // Without this mark, endTransaction rolls the change back, so an
                            // exception from executeUpdateDelete undoes the delete.
                            articleToggleComposables.setTransactionSuccessful();
                        } finally {
                            articleToggleComposables.endTransaction();
                        }
                    } finally {
                        // Returns the statement to the shared holder so a later call can reuse it
                        // instead of compiling the SQL again.
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Marks all notifications as read.
                    NotificationDaoImpl dao = (NotificationDaoImpl) target;
                    RoomDatabase articleToggleComposables = dao.__db;
                    SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfMarkAllRead;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    try {
                        articleToggleComposables.beginTransaction();
                        try {
                            // The changed-row count is discarded, so running this on an empty
                            // table is not an error.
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
