/*
 * Inserts or updates one BowelLogEntity through the DAO's adapters, each inside a transaction that
 * commits only if the adapter call returns normally.
 */
package app.dormeto;

import com.prirozo.app.data.local.entity.BowelLogEntity;

import java.util.concurrent.Callable;

/**
 * Writes of BowelLogDaoImpl in a transaction: insert (0) or update (any other value).
 */
public final class BowelLogWriteTask implements Callable<Object> {
  public final int $t;

  public BowelLogWriteTask(final BowelLogDaoImpl __dbImpl, final BowelLogEntity __entity, final int __t) {
    this.$t = __t;
    this.__db = __dbImpl;
    this.__entity = __entity;
  }

  public final BowelLogDaoImpl __db;

  public final BowelLogEntity __entity;

  @SuppressWarnings("deprecation")
  @Override
  public java.lang.Object call() {
    switch (this.$t) {
      case 0: {
        __db.database.beginTransaction();
        try {
          __db.insertAdapter.insert(__entity);
          // Reached only when insert did not throw. The return value is computed before the
          // finally runs endTransaction, which then commits.
          __db.database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.database.endTransaction();
        }
      }
      default: {
        __db.database.beginTransaction();
        try {
          // The update goes through the DAO's update adapter with the same commit-or-roll-back
          // steps as the insert branch.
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
