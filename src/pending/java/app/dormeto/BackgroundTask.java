package app.dormeto;

import android.os.Binder;

import androidx.work.J_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import roomdb.ArticleToggleComposables;

import sqlite.SqlStatement;

/**
 * The mode decides what target must be: 0 and 1 take a NotificationDaoImpl, and any other value
 * takes the loader task. A mismatched pair fails with ClassCastException.
 */
public final class BackgroundTask implements Callable {
    public final int mode;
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
                    ArticleToggleComposables articleToggleComposables = dao.__db;
                    J_2 sharedStatement = dao.__preparedStmtOfDeleteAll;
                    // The statement comes from the DAO's shared holder. The outer finally always
                    // passes it to f, even if beginTransaction or the update throws.
                    SqlStatement statement = sharedStatement.a();
                    try {
                        articleToggleComposables.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // This is reached only if the update did not throw. Otherwise
                            // endTransaction runs without the transaction being marked successful.
                            articleToggleComposables.setTransactionSuccessful();
                        } finally {
                            articleToggleComposables.endTransaction();
                        }
                    } finally {
                        sharedStatement.f(statement);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Marks all notifications as read.
                    NotificationDaoImpl dao = (NotificationDaoImpl) target;
                    ArticleToggleComposables articleToggleComposables = dao.__db;
                    J_2 sharedStatement = dao.__preparedStmtOfMarkAllRead;
                    SqlStatement statement = sharedStatement.a();
                    try {
                        articleToggleComposables.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            articleToggleComposables.setTransactionSuccessful();
                        } finally {
                            articleToggleComposables.endTransaction();
                        }
                    } finally {
                        sharedStatement.f(statement);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Runs a loader's background work at background thread priority.
                    androidx.loader.content.a_2 task = (androidx.loader.content.a_2) target;
                    // This is set before any work, so it is already true if the load throws.
                    task.f.set(true);
                    Object result = null;
                    try {
                        android.os.Process.setThreadPriority(10);
                        result = task.i.onLoadInBackground();
                        Binder.flushPendingCommands();
                    } catch (Throwable e) {
                        // On failure e is set and a() still runs, with result still null, before
                        // the throwable propagates. On success a() runs once, below.
                        try {
                            task.e.set(true);
                            throw e;
                        } finally {
                            task.a(result);
                        }
                    }
                    task.a(result);
                    return result;
                }
        }
    }
}
