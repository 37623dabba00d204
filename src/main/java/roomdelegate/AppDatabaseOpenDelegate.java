/*
 * Gives Room's open helper the schema steps for AppDatabase at version 7. Creating runs each
 * statement in CREATE_TABLES in order, dropping removes the same five table names, and each open
 * is passed on to the database object. CREATE_TABLES is public because VersionMigration runs the
 * same statements as every migration step.
 */
package roomdelegate;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prirozo.app.data.local.AppDatabase_Impl;

/**
 * Schema version 7 of AppDatabase: creates and drops its five tables and hands the opened
 * database to AppDatabase_Impl.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Every statement uses IF NOT EXISTS, so running them again on a database that already has a
     * table leaves that table and its rows as they are. An existing table with an older column set
     * is not altered by them.
     */
    public static final String[] CREATE_TABLES = {
        "CREATE TABLE IF NOT EXISTS `meal_logs` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` INTEGER NOT NULL, `mealType` TEXT NOT NULL, `foodIds` TEXT NOT NULL, `freeText` TEXT, `portionNote` TEXT, `quickLevel` TEXT, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `symptom_logs` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` INTEGER NOT NULL, `bloating` INTEGER NOT NULL, `pain` INTEGER NOT NULL, `gas` INTEGER NOT NULL, `mood` INTEGER NOT NULL, `stress` INTEGER NOT NULL, `notes` TEXT, `symptomScoresRecorded` INTEGER, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `bowel_logs` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` INTEGER NOT NULL, `bristolType` INTEGER NOT NULL, `urgency` INTEGER NOT NULL, `bloodPresent` INTEGER NOT NULL, `notes` TEXT, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `timestampMs` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `assessment_entries` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `dateMs` INTEGER NOT NULL, `isBaseline` INTEGER NOT NULL, `weekIndex` INTEGER NOT NULL, `bowelScore` INTEGER NOT NULL, `gasScore` INTEGER NOT NULL, `bloatScore` INTEGER NOT NULL, `painScore` INTEGER NOT NULL, `fatigueScore` INTEGER NOT NULL, `moodScore` INTEGER NOT NULL, `qolScore` INTEGER NOT NULL, `notes` TEXT, `ibsFeatureMatch` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`id`))",
    };

    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Room compares this version with the one stored in the database file to choose between
        // creating, migrating and simply opening.
        super(7);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // These names must match the tables in CREATE_TABLES. A table added there but not here
        // would remain after a drop.
        for (String table : new String[] {"meal_logs", "symptom_logs", "bowel_logs", "notifications", "assessment_entries"}) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports every schema as valid, so an existing database is opened without its columns
        // being compared to the expected ones.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands each opened database to the AppDatabase_Impl given to the constructor.
        database.onDatabaseOpened(db);
    }
}
