/*
 * Implements the Room database for five tables. The open helper is built from the schema identity
 * hashes and an open delegate. An invalidation tracker watches the tables so observers see writes.
 * No type converters or auto-migrations are declared, and clearAllTables wipes every table in one
 * transaction. Each DAO is created lazily once per database instance through a volatile field and
 * double-checked locking on this object. onDatabaseOpened stores the open handle and starts
 * invalidation tracking before any registered callback sees the database.
 */
package com.prirozo.app.data.local;

import roomdelegate.AppDatabaseOpenDelegate;

import app.dormeto.AssessmentDaoImpl;
import app.dormeto.BowelLogDaoImpl;
import app.dormeto.MealLogDaoImpl;
import app.dormeto.NotificationDaoImpl;
import app.dormeto.DormeToDaoImpl;

import com.prirozo.app.data.local.dao.AssessmentDao;
import com.prirozo.app.data.local.dao.BowelLogDao;
import com.prirozo.app.data.local.dao.MealLogDao;
import com.prirozo.app.data.local.dao.NotificationDao;
import com.prirozo.app.data.local.dao.DormeToDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile so the unlocked null check in its accessor sees a fully built
     * instance; in this class they are assigned only inside the synchronized blocks below.
     */
    public volatile BowelLogDaoImpl _bowelLogDao;

    public volatile AssessmentDaoImpl _assessmentDao;

    public volatile MealLogDaoImpl _mealLogDao;

    public volatile NotificationDaoImpl _notificationDao;

    public volatile DormeToDaoImpl _dormeToDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // schema identity hash and legacy identity hash
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "5ad2ac32c5c4d39e1e7a076bce677c95", "95081018c8b0b37be69fd9c15bb7e115");
        // Uses the file name from config, so an in-memory configuration with no name passes
        // through unchanged.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        // The factory supplied in config picks the concrete SQLite helper; every later open goes
        // through the helper returned here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracker only notices writes to the tables listed here, so a new table must be added
        // here as well as in clearAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "meal_logs","symptom_logs","bowel_logs","notifications","assessment_entries");
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // no DAO needs type converters
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // A single immutable empty list is shared by all five entries, so callers must not add to
        // it.
        final List _noConverters = Collections.EMPTY_LIST;
        _typeConvertersMap.put(MealLogDao.class, _noConverters);
        _typeConvertersMap.put(DormeToDao.class, _noConverters);
        _typeConvertersMap.put(BowelLogDao.class, _noConverters);
        _typeConvertersMap.put(NotificationDao.class, _noConverters);
        _typeConvertersMap.put(AssessmentDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // A new, empty mutable set on every call, meaning no auto-migration specs are required.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        // No auto-migrations exist, so schema changes rely on manual migrations or a rebuild.
        return new ArrayList<>();
    }

    /** Called by the open delegate once the database is open: starts invalidation tracking. */
    public final void onDatabaseOpened(final SupportSQLiteDatabase db) {
        // The handle is stored first so that the tracker and callbacks can reach the open
        // database.
        mDatabase = db;
        // Tracking starts before the callbacks run, so writes made in onOpen are tracked too.
        internalInitInvalidationTracker(db);
        // mCallbacks is null when no callbacks were added while the database was built.
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction; if any execSQL throws, success is never
            // marked and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `meal_logs`");
            _db.execSQL("DELETE FROM `symptom_logs`");
            _db.execSQL("DELETE FROM `bowel_logs`");
            _db.execSQL("DELETE FROM `notifications`");
            _db.execSQL("DELETE FROM `assessment_entries`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so even after a failed delete a FULL checkpoint copies the WAL into
            // the main file; the cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while an outer transaction is
            // still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final MealLogDao mealLogDao() {
        // The fast path reads the volatile field without locking once the DAO exists.
        if (_mealLogDao != null) {
            return _mealLogDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and taking the lock.
                if (_mealLogDao == null) {
                    _mealLogDao = new MealLogDaoImpl(this);
                }
                return _mealLogDao;
            }
        }
    }

    @Override
    public final DormeToDao dormeToDao() {
        if (_dormeToDao != null) {
            return _dormeToDao;
        } else {
            synchronized (this) {
                // Same pattern as mealLogDao; every accessor locks on this object, so first-time
                // creation of different DAOs is serialized.
                if (_dormeToDao == null) {
                    _dormeToDao = new DormeToDaoImpl(this);
                }
                return _dormeToDao;
            }
        }
    }

    @Override
    public final BowelLogDao bowelLogDao() {
        if (_bowelLogDao != null) {
            return _bowelLogDao;
        } else {
            synchronized (this) {
                if (_bowelLogDao == null) {
                    _bowelLogDao = new BowelLogDaoImpl(this);
                }
                return _bowelLogDao;
            }
        }
    }

    @Override
    public final NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized (this) {
                if (_notificationDao == null) {
                    _notificationDao = new NotificationDaoImpl(this);
                }
                return _notificationDao;
            }
        }
    }

    @Override
    public final AssessmentDao assessmentDao() {
        if (_assessmentDao != null) {
            return _assessmentDao;
        } else {
            synchronized (this) {
                if (_assessmentDao == null) {
                    _assessmentDao = new AssessmentDaoImpl(this);
                }
                return _assessmentDao;
            }
        }
    }
}
