/*
 * Runs one of the DAO's two deletes, chosen by kind: 0 binds the key into the delete-by-id
 * statement, and any other value binds it into the delete-all-for-user statement. Both branches
 * follow the same steps: borrow the shared statement, bind the key, execute it in a transaction,
 * then hand the statement back.
 */
package app.dormeto;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AssessmentDeleteTask implements Callable {
    public final int kind;
    public final AssessmentDaoImpl dao;
    public final String key;

    public AssessmentDeleteTask(AssessmentDaoImpl dao, String key, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0: {
                AssessmentDaoImpl owner = this.dao;
                RoomDatabase database = owner.__db;
                SharedSQLiteStatement deleteStatement = owner.__preparedStmtOfDeleteById;
                // acquire borrows the shared compiled statement, so the matching release below
                // must run on every path.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindString(1, this.key);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // If executeUpdateDelete throws, this line is skipped and endTransaction
                        // rolls the change back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Released in the outer finally after the transaction has ended, so a failed
                    // delete still returns the statement.
                    deleteStatement.release(statement);
                }
                // Unit.INSTANCE is the result the suspending Kotlin delete functions expect.
                return Unit.INSTANCE;
            }
            default: {
                AssessmentDaoImpl owner = this.dao;
                RoomDatabase database = owner.__db;
                SharedSQLiteStatement deleteStatement = owner.__preparedStmtOfDeleteAllForUser;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindString(1, this.key);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
