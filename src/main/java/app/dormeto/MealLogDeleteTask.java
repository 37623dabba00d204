/*
 * Runs one of MealLogDaoImpl's two shared delete statements for a string key inside a transaction
 * and returns Unit. Type 0 uses deleteByIdStatement, and any other value uses deleteAllStatement.
 */
package app.dormeto;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes of MealLogDaoImpl in a transaction, selected by type.
 */
public final class MealLogDeleteTask implements Callable<Object> {
  public final int $t;

  public MealLogDeleteTask(final MealLogDaoImpl __dbImpl, final String __key, final int __t) {
    this.$t = __t;
    this.__db = __dbImpl;
    this.__key = __key;
  }

  public final MealLogDaoImpl __db;

  public final String __key;

  @SuppressWarnings("deprecation")
  @Override
  public java.lang.Object call() {
    switch (this.$t) {
      case 0: {
        // Acquired from the DAO's shared holder and bound at parameter 1. The outer finally
        // releases it after endTransaction, whether the delete succeeded or threw.
        final SupportSQLiteStatement _stmt = __db.deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, __key);
        try {
          __db.database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without this call endTransaction would roll the delete back, which is what happens
            // when executeUpdateDelete throws.
            __db.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.database.endTransaction();
          }
        } finally {
          __db.deleteByIdStatement.release(_stmt);
        }
      }
      default: {
        final SupportSQLiteStatement _stmt_1 = __db.deleteAllStatement.acquire();
        int _argIndex_1 = 1;
        // The key is bound the same way here; which rows it matches depends on the SQL behind
        // deleteAllStatement.
        _stmt_1.bindString(_argIndex_1, __key);
        try {
          __db.database.beginTransaction();
          try {
            _stmt_1.executeUpdateDelete();
            __db.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.database.endTransaction();
          }
        } finally {
          __db.deleteAllStatement.release(_stmt_1);
        }
      }
    }
  }
}
