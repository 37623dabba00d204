/*
 * Tests the logging rules under Robolectric with LogsTestEnv's Room database, repositories and
 * user. It covers the seven-distinct-day free-record limit and how LoggingViewModel and
 * TodayViewModel show it. It also covers the one-day local range from getDayRange, one meal row
 * per slot, and the streak count. Main is set to Unconfined before each test, then reset after it
 * together with closing the database, so view-model coroutines run on the calling thread.
 */
package com.prirozo.app.logs

import android.app.Application
import app.challenge.StateFailureException
import com.prirozo.app.data.achievement.AchievementService
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.NotificationRepository
import com.prirozo.app.data.repository.VersionCheckRepository
import com.prirozo.app.di.AppModule
import com.prirozo.app.logs.LogsTestEnv.Companion.DAY
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.today.TodayViewModel
import com.prirozo.app.util.InAppReviewManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the log jobs rest on: the free-record day limit and how the forms and today show it, day ranges, one meal per slot, the streak. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggingRulesTest {
    private val env = LogsTestEnv()
    private val repo = env.repo
    /**
     * Today's local midnight, minus 30 days, plus 10 hours; base through base + 6 * DAY all lie
     * before today, so a save at the current time counts as an eighth day.
     */
    private val base = LoggingRepository.getDayRange(System.currentTimeMillis()).first - 30 * DAY + 10 * 60 * 60 * 1000

    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun close() {
        Dispatchers.resetMain()
        env.db.close()
    }

    @Test
    fun freeUserMayRecordSevenDaysAndKeepWritingOnThem() = runBlocking {
        for (i in 0 until 7) repo.insertBowelLog(USER, base + i * DAY, 4, 0, false, null)
        try {
            // base + 7 * DAY would be an eighth distinct day, so this call must throw before fail
            // is reached.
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
        // ts is 15:00 on base's day, inside that day's range.
        val ts = base + 5 * 60 * 60 * 1000
        val (start, end) = LoggingRepository.getDayRange(ts)
        val cal = Calendar.getInstance().apply { timeInMillis = start }
        // The hour, minute and second fields sum to zero only when all three are zero, so start is
        // local midnight.
        assertEquals(0, cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND))
        assertTrue(ts in start until end)
        // end is exclusive and exactly one DAY after start.
        assertEquals(DAY, end - start)
    }

    @Test
    fun aSecondMealInTheSameSlotUpdatesTheFirst() = runBlocking {
        // Both 早餐 upserts end in one row, the later one replacing foods and level, while 午餐 gets
        // its own row, hence two meals.
        repo.upsertMealLog(null, USER, "早餐", base, listOf("rice"), null, null, "low")
        repo.upsertMealLog(null, USER, "早餐", base + 60_000, listOf("oats", "banana"), "late", null, "high")
        repo.upsertMealLog(null, USER, "午餐", base + 120_000, listOf("tofu"), null, null, "low")
        val meals = repo.getAllMealLogs(USER)
        assertEquals(2, meals.size)
        val breakfast = meals.single { it.mealType == "早餐" }
        // foodIds holds the given ids joined by commas, in their given order.
        assertEquals("oats,banana", breakfast.foodIds)
        assertEquals("high", breakfast.quickLevel)
    }

    /** The free-record limit reaches a log form as the limit flag (its upgrade dialog), not as an error message. */
    @Test
    fun formShowsTheLimitAsFlag() = runBlocking<Unit> {
        for (i in 0 until 7) repo.insertBowelLog(USER, base + i * DAY, 4, 0, false, null)
        val vm = LoggingViewModel(env.context, repo, env.auth, ContentRepository(env.context, AppModule.provideJson()), InAppReviewManager(env.context))
        // Polls every 10 ms, for up to 10 seconds, until the view model has read the signed-in
        // USER before it saves.
        withTimeout(10_000) { while (vm.userId != USER) delay(10) }
        // The current time is today, an eighth distinct day after the seven bowel logs.
        vm.saveBowel(null, System.currentTimeMillis(), 4, 0, false, null)
        // Waits for the first state with recordingLimitReached set; its error stays null, since
        // the limit is shown by the flag.
        val state = withTimeout(10_000) { vm.state.first { it.recordingLimitReached } }
        assertEquals(null, state.error)
    }

    private fun todayViewModel(): TodayViewModel {
        // Each call builds a fresh MembershipRepository and other collaborators over env's shared
        // database and API; only repo is shared with the test.
        val membership = MembershipRepository(env.context, env.api, env.auth)
        return TodayViewModel(
            env.context, env.db.mealLogDao(), env.db.dormeToDao(), env.db.bowelLogDao(), env.auth,
            ChallengeRepository(env.context, env.auth), AchievementService(env.context), membership, repo,
            NotificationRepository(env.context, env.db.notificationDao(), env.api, env.auth), env.api,
            VersionCheckRepository(env.context, env.api)
        )
    }

    /** Today's mood and stress pick goes through the free-record limit too: refused, nothing is written and today shows the limit. */
    @Test
    fun moodAndStressOverTheLimitAreRefused() = runBlocking {
        for (i in 0 until 7) repo.insertBowelLog(USER, base + i * DAY, 4, 0, false, null)
        val vm = todayViewModel()
        // Mood 2 and stress 4 for today would add an eighth day, so nothing is written and
        // recordingLimitReached turns true.
        vm.persistMoodStress(2, 4)
        withTimeout(10_000) { vm.recordingLimitReached.first { it } }
        assertEquals(0, env.db.dormeToDao().countAll(USER))
    }

    /** The streak counts back from today; a day without a log ends it, and no log today means 0. */
    @Test
    fun streakCountsBackFromToday() {
        val vm = todayViewModel()
        val now = System.currentTimeMillis()
        // now counts once despite appearing twice; now - DAY and now - 2 * DAY make 3, and the
        // missing now - 3 * DAY stops the count before now - 4 * DAY.
        assertEquals(3, vm.countConsecutiveDaysFromTimestamps(listOf(now, now, now - DAY, now - 2 * DAY, now - 4 * DAY)))
        // With no timestamp today the result is 0, even though the two earlier days are
        // consecutive.
        assertEquals(0, vm.countConsecutiveDaysFromTimestamps(listOf(now - DAY, now - 2 * DAY)))
    }
}
