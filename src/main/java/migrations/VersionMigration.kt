package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import roomdelegate.AppDatabaseOpenDelegate

/**
 * One step of AppDatabase's schema history; each step creates the tables that the current schema
 * has and the old database lacks.
 */
class VersionMigration(startVersion: Int, endVersion: Int, val step: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDatabaseOpenDelegate.CREATE_TABLES.forEach { db.execSQL(it) }
    }
}
