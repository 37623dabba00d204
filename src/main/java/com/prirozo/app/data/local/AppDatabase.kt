/*
 * Room database that exposes five DAOs and declares a chain of schema migrations covering versions
 * 1 through 7.
 */
package com.prirozo.app.data.local

import androidx.room.RoomDatabase

import com.prirozo.app.data.local.dao.AssessmentDao
import com.prirozo.app.data.local.dao.BowelLogDao
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.NotificationDao
import com.prirozo.app.data.local.dao.DormeToDao

import migrations.VersionMigration

abstract class AppDatabase : RoomDatabase() {
    /**
     * Room supplies the implementation of each abstract DAO accessor.
     */
    abstract fun mealLogDao(): MealLogDao
    abstract fun bowelLogDao(): BowelLogDao
    abstract fun dormeToDao(): DormeToDao
    abstract fun assessmentDao(): AssessmentDao
    abstract fun notificationDao(): NotificationDao

    // Schema migrations between consecutive versions.
    companion object {
        @JvmField
        val MIGRATION_1_2 = VersionMigration(1, 2, 0)

        @JvmField
        val MIGRATION_2_3 = VersionMigration(2, 3, 1)

        @JvmField
        val MIGRATION_3_4 = VersionMigration(3, 4, 2)

        @JvmField
        val MIGRATION_4_5 = VersionMigration(4, 5, 3)

        @JvmField
        val MIGRATION_5_6 = VersionMigration(5, 6, 4)

        @JvmField
        val MIGRATION_6_7 = VersionMigration(6, 7, 5)
    }
}
