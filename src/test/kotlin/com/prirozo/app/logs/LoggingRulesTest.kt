package com.prirozo.app.logs

import android.app.Application
import app.challenge.StateFailureException
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.logs.LogsTestEnv.Companion.DAY
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the log jobs rest on: the free-record day limit, day ranges and one meal per slot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggingRulesTest {
    private val env = LogsTestEnv()
    private val repo = env.repo
    private val base = LoggingRepository.getDayRange(System.currentTimeMillis()).first - 30 * DAY + 10 * 60 * 60 * 1000

    @After
    fun close() = env.db.close()

    @Test
    fun freeUserMayRecordSevenDaysAndKeepWritingOnThem() = runBlocking {
        for (i in 0 until 7) repo.insertBowelLog(USER, base + i * DAY, 4, 0, false, null)
        try {
            repo.upsertDormeTo(null, USER, base + 7 * DAY, 3, 3, 3, 0, 0, null)
            fail("an eighth recorded day must be refused")
        } catch (e: StateFailureException) {
            // refused before anything is written
        }
        assertEquals(0, env.db.dormeToDao().countAll(USER))
        // A day already recorded still takes new entries.
        repo.upsertDormeTo(null, USER, base + 2 * DAY + 60_000, 3, 3, 3, 0, 0, null)
        assertEquals(1, env.db.dormeToDao().countAll(USER))
    }

    @Test
    fun dayRangeRunsFromLocalMidnightForOneDay() {
        val ts = base + 5 * 60 * 60 * 1000
        val (start, end) = LoggingRepository.getDayRange(ts)
        val cal = Calendar.getInstance().apply { timeInMillis = start }
        assertEquals(0, cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND))
        assertTrue(ts in start until end)
        assertEquals(DAY, end - start)
    }

    @Test
    fun aSecondMealInTheSameSlotUpdatesTheFirst() = runBlocking {
        repo.upsertMealLog(null, USER, "早餐", base, listOf("rice"), null, null, "low")
        repo.upsertMealLog(null, USER, "早餐", base + 60_000, listOf("oats", "banana"), "late", null, "high")
        repo.upsertMealLog(null, USER, "午餐", base + 120_000, listOf("tofu"), null, null, "low")
        val meals = repo.getAllMealLogs(USER)
        assertEquals(2, meals.size)
        val breakfast = meals.single { it.mealType == "早餐" }
        assertEquals("oats,banana", breakfast.foodIds)
        assertEquals("high", breakfast.quickLevel)
    }
}
