package app.dormeto;

import java.util.concurrent.Callable;

import u0.i_2;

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
        // The key is bound to slot 1 before c() is called. f() runs in the outer finally, after
        // k(), whether the delete succeeds or throws.
        final i_2 _stmt = __db.deleteByIdStatement.a();
        int _argIndex = 1;
        _stmt.e(_argIndex, __key);
        try {
          __db.database.c();
          try {
            _stmt.b();
            __db.database.p();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.database.k();
          }
        } finally {
          __db.deleteByIdStatement.f(_stmt);
        }
      }
      default: {
        // Same order as case 0, but this branch uses deleteAllStatement with the key bound to slot
        // 1.
        final i_2 _stmt_1 = __db.deleteAllStatement.a();
        int _argIndex_1 = 1;
        _stmt_1.e(_argIndex_1, __key);
        try {
          __db.database.c();
          try {
            _stmt_1.b();
            __db.database.p();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.database.k();
          }
        } finally {
          __db.deleteAllStatement.f(_stmt_1);
        }
      }
    }
  }
}
