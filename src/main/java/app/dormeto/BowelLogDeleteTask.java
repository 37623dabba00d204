/*
 * Runs one of the DAO's two shared delete statements for a single string key inside an explicit
 * transaction and returns Unit to the coroutine wrapper.
 */
package app.dormeto;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes of BowelLogDaoImpl in a transaction: deleteById (0) or deleteAllForUser (any other value).
 */
public final class BowelLogDeleteTask implements Callable<Object> {
  public final int $t;

  public BowelLogDeleteTask(final BowelLogDaoImpl __dbImpl, final String __key, final int __t) {
    this.$t = __t;
    this.__db = __dbImpl;
    this.__key = __key;
  }

  public final BowelLogDaoImpl __db;

  public final String __key;

  @SuppressWarnings("deprecation")
  @Override
  public java.lang.Object call() {
    switch (this.$t) {
      case 0: {
        // The statement belongs to the DAO, so it is acquired here and handed back in the outer
        // finally. That finally runs after endTransaction even if the delete throws.
        final SupportSQLiteStatement _stmt = __db.deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, __key);
        try {
          __db.database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction commits the delete; if executeUpdateDelete
            // throws, this step is skipped and endTransaction rolls the change back.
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
        // Same steps as above with the per-user statement, with the key bound at parameter 1 as
        // the user id.
        final SupportSQLiteStatement _stmt_1 = __db.deleteAllForUserStatement.acquire();
        int _argIndex_1 = 1;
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
          __db.deleteAllForUserStatement.release(_stmt_1);
        }
      }
    }
  }
}
