/*
 * Inserts (type 0) or updates (any other type) one MealLogEntity through MealLogDaoImpl's
 * insertionAdapter or updateAdapter. Each runs in a transaction that commits only if the adapter
 * call returns.
 */
package app.dormeto;

import com.prirozo.app.data.local.entity.MealLogEntity;

import java.util.concurrent.Callable;

/**
 * Writes of MealLogDaoImpl in a transaction: insert (0) or update (any other value).
 */
public final class MealLogWriteTask implements Callable<Object> {
  public final int $t;

  public MealLogWriteTask(final MealLogDaoImpl __dbImpl, final MealLogEntity __entity, final int __t) {
    this.$t = __t;
    this.__db = __dbImpl;
    this.__entity = __entity;
  }

  public final MealLogDaoImpl __db;

  public final MealLogEntity __entity;

  @Override
  public java.lang.Object call() {
    switch (this.$t) {
      case 0: {
        __db.database.beginTransaction();
        try {
          __db.insertionAdapter.insert(__entity);
          // Skipped when insert throws, so endTransaction in the finally rolls the insert back and
          // the exception reaches the caller.
          __db.database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.database.endTransaction();
        }
      }
      default: {
        __db.database.beginTransaction();
        try {
          // The update follows the same commit-or-roll-back steps, with the entity passed to the
          // constructor written as given.
          __db.updateAdapter.handle(__entity);
          __db.database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.database.endTransaction();
        }
      }
    }
  }
}
