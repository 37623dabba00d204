/*
 * Opens the app's Room database through AppModule.provideAppDatabase before each test and closes
 * it after. The tests then check DAO behaviour: day-window and meal-type lookups with deletion,
 * Flow queries that see later writes, the challenge-completion filter, and reopening a version-6
 * file that holds only bowel_logs. The migration test closes the shared instance, deletes
 * prirozo.db, writes the old schema and reopens the database, so the @After close acts on the new
 * instance.
 */
package com.prirozo.app.data

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.NotificationEntity
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = AppModule.provideAppDatabase(context)
    }

    @After
    fun close() = db.close()

    @Test
    fun mealsOfADayAndSoftDelete() = runBlocking {
        val dao = db.mealLogDao()
        // One day in milliseconds. The windows below run from day to 2*day, and row b sits at
        // 2*day. Because b must not be returned, the end of the window has to be exclusive.
        val day = 86_400_000L
        dao.insert(MealLogEntity(id = "a", userId = "u", date = day, mealType = "午餐", foodIds = "rice"))
        dao.insert(MealLogEntity(id = "b", userId = "u", date = 2 * day, mealType = "午餐", foodIds = "oats"))
        // Row c lies inside the window but belongs to user v. It shows that the queries filter by
        // user, and it must survive deleteAllForUser("u").
        dao.insert(MealLogEntity(id = "c", userId = "v", date = day + 5, mealType = "午餐", foodIds = "egg"))

        assertEquals(listOf("a"), dao.getForDay("u", day, 2 * day).map { it.id })
        assertEquals("rice", dao.getForDayMealType("u", "午餐", day, 2 * day)?.foodIds)
        // Counts u's rows a and b but not v's row c, so the result is 2.
        assertEquals(2, dao.countAll("u"))

        // update replaces row a by id. freeText is set only in this call and is read back next.
        dao.update(MealLogEntity(id = "a", userId = "u", date = day, mealType = "午餐", foodIds = "rice,tofu", freeText = "late"))
        assertEquals("late", dao.getById("a")?.freeText)

        dao.deleteById("a")
        assertNull(dao.getById("a"))
        // After deleteById, row a is also gone from both the day query and the meal-type query.
        assertEquals(emptyList<String>(), dao.getForDay("u", day, 2 * day).map { it.id })
        assertNull(dao.getForDayMealType("u", "午餐", day, 2 * day))
        dao.deleteAllForUser("u")
        assertNull(dao.getById("b"))
        assertEquals(1, dao.countAll("v"))
    }

    @Test
    fun observedQueriesSeeLaterWrites() = runBlocking {
        val dao = db.notificationDao()
        // The collector subscribes on the IO pool before the insert and waits for a count of 1. It
        // passes only if the observed Flow emits again after a write. The 300 ms delay gives it
        // time to subscribe first.
        val seen = async(Dispatchers.IO) { dao.observeUnreadCount().first { it == 1 } }
        delay(300)
        dao.insert(NotificationEntity(id = "n1", title = "a", timestampMs = 1))
        withTimeout(5_000) { seen.await() }
        dao.insert(NotificationEntity(id = "n2", title = "b", timestampMs = 2))
        dao.insert(NotificationEntity(id = "n3", title = "c", timestampMs = 3))
        // n1 to n3 are all unread here. Marking n1 and n3 as read leaves only n2, so the count is
        // 1.
        dao.markIdsRead(listOf("n1", "n3"))
        withTimeout(5_000) { assertEquals(1, dao.observeUnreadCount().first()) }
        // Expected in descending timestampMs order: 3, 2, 1.
        assertEquals(listOf("n3", "n2", "n1"), dao.observeAll().first().map { it.id })
        dao.deleteIds(listOf("n2"))
        dao.markAllRead()
        assertEquals(listOf("n3", "n1"), dao.observeAll().first().map { it.id })
        // After n2 is deleted, markAllRead clears the remaining unread rows, so the count drops to
        // 0.
        assertEquals(0, dao.observeUnreadCount().first())
    }

    @Test
    fun challengeCompletionNotesNeedBothMarkers() = runBlocking {
        val dao = db.dormeToDao()
        // Only row 1's notes carry both markers the query looks for. Row 2 has just the leading
        // bracketed one and row 3 has no notes, so only row 1 is returned.
        dao.insert(DormeToEntity(id = "1", userId = "u", date = 1, notes = "【挑战日】洋葱 测试完成"))
        dao.insert(DormeToEntity(id = "2", userId = "u", date = 2, notes = "【挑战日】洋葱"))
        dao.insert(DormeToEntity(id = "3", userId = "u", date = 3, notes = null, symptomScoresRecorded = false))
        assertEquals(listOf("1"), dao.challengeCompletionLogs("u").map { it.id })
        assertEquals(listOf("【挑战日】洋葱 测试完成"), dao.challengeCompletionNotes("u"))
        assertEquals(false, dao.getById("3")?.symptomScoresRecorded)
        // With 0 as the lower bound, the latest of the three rows comes back, which is the one
        // with date 3.
        assertEquals(3L, dao.getLatestToday("u", 0)?.date)
    }

    @Test
    fun olderDatabaseIsMigratedOnOpen() = runBlocking {
        // The instance from open() still holds the file, so it is closed before the file is
        // deleted.
        db.close()
        context.deleteDatabase("prirozo.db")
        // A plain SQLite helper at version 6 writes the old schema: only bowel_logs, with one row.
        // provideAppDatabase then has to upgrade this file from version 6 when it opens it.
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("prirozo.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(6) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE `bowel_logs` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` INTEGER NOT NULL, `bristolType` INTEGER NOT NULL, `urgency` INTEGER NOT NULL, `bloodPresent` INTEGER NOT NULL, `notes` TEXT, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`id`))")
                    db.execSQL("INSERT INTO bowel_logs VALUES ('b1', 'u', 5, 4, 0, 0, NULL, 5, NULL)")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        // Touching writableDatabase runs onCreate and stamps the file as version 6. Closing the
        // helper releases the file for Room.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }

        db = AppModule.provideAppDatabase(context)
        // The old row's date 5 survives the upgrade, so the data was kept. countAll on meal logs
        // returning 0 shows that the newer tables were created.
        assertEquals(listOf(5L), db.bowelLogDao().allTimestamps("u"))
        assertEquals(0, db.mealLogDao().countAll("u"))
    }
}
