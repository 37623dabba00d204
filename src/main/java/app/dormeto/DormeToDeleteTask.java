/*
 * Runs one of the DAO's two shared delete statements. It borrows the statement, binds the key to
 * its only placeholder, executes it inside a database transaction, and returns the statement in a
 * finally block.
 */
package app.dormeto;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Deletes by id (kind 0) or all entries of a user (otherwise) inside a transaction. */
public final class DormeToDeleteTask implements Callable {
    public final int kind;
    public final DormeToDaoImpl dao;
    /**
     * Holds an entry id for kind 0 and a user id for any other kind.
     */
    public final String key;

    public DormeToDeleteTask(DormeToDaoImpl dao, String key, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // acquire hands out the statement shared through the DAO field. The outer finally
                // releases it, even when the update throws, so later calls can reuse it.
                SupportSQLiteStatement statement = this.dao.deleteByIdStatement.acquire();
                statement.bindString(1, this.key);
                try {
                    this.dao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the change back.
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        this.dao.database.endTransaction();
                    }
                } finally {
                    this.dao.deleteByIdStatement.release(statement);
                }
                // Unit is what the Kotlin suspend DAO method returns. The affected row count is
                // dropped.
                return Unit.INSTANCE;
            }
            default: {
                SupportSQLiteStatement statement = this.dao.deleteAllForUserStatement.acquire();
                statement.bindString(1, this.key);
                try {
                    this.dao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        this.dao.database.endTransaction();
                    }
                } finally {
                    this.dao.deleteAllForUserStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
