package com.prirozo.app.logs

import android.app.Application
import com.prirozo.app.data.achievement.AchievementService
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.NotificationRepository
import com.prirozo.app.data.repository.VersionCheckRepository
import com.prirozo.app.logs.LogsTestEnv.Companion.DAY
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import com.prirozo.app.ui.today.TodayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12 through TodayViewModel, the repositories and Room, and the streak rule it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TodayJobTest {
    private val env = LogsTestEnv()

    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun close() {
        Dispatchers.resetMain()
        env.db.close()
    }

    private fun todayViewModel(): TodayViewModel {
        val membership = MembershipRepository(env.context, env.api, env.auth)
        return TodayViewModel(
            env.context, env.db.mealLogDao(), env.db.dormeToDao(), env.db.bowelLogDao(), env.auth,
            ChallengeRepository(env.context, env.auth), AchievementService(env.context), membership, env.repo,
            NotificationRepository(env.context, env.db.notificationDao(), env.api, env.auth), env.api,
            VersionCheckRepository(env.context, env.api)
        )
    }

    /** J12: today's meals in meal order, the bowel count, mood and stress, and the logging streak. */
    @Test
    fun todayShowsTodaysRecordsAndStreak() = runBlocking<Unit> {
        val now = System.currentTimeMillis()
        env.repo.upsertMealLog(null, USER, "晚餐", now, listOf("rice"), null, null, "high")
        env.repo.upsertMealLog(null, USER, "早餐", now, listOf("oats"), null, null, "low")
        env.repo.upsertMealLog(null, USER, "午餐", now - DAY, listOf("tofu"), null, null, "low")
        env.repo.upsertBowelLog(null, USER, now, 4, 0, false, null)

        val vm = todayViewModel()
        val meals = withTimeout(10_000) { vm.todayMeals.first { it.size == 2 } }
        assertEquals(listOf("早餐", "晚餐"), meals.map { it.mealType })
        withTimeout(10_000) { vm.todayBowelCount.first { it == 1 } }
        withTimeout(10_000) { vm.consecutiveDays.first { it == 2 } }

        vm.persistMoodStress(stress = 2, mood = 4)
        withTimeout(10_000) { vm.todayMoodStress.first { it == Pair(4, 2) } }
    }

    /** A free account with seven recorded days is refused a quick meal on an eighth; the flag sends the screen to the paywall. */
    @Test
    fun quickMealOverTheFreeLimitRaisesTheFlag() = runBlocking<Unit> {
        val start = System.currentTimeMillis() - 20 * DAY
        for (i in 0 until 7) env.repo.insertBowelLog(USER, start + i * DAY, 4, 0, false, null)
        val vm = todayViewModel()
        vm.quickCreateMeal("午餐", "low")
        withTimeout(10_000) { vm.recordingLimitReached.first { it } }
        assertEquals(emptyList<Any>(), env.db.mealLogDao().allTimestamps(USER))
    }

    /** The streak counts back from today; a day without a log ends it, and no log today means 0. */
    @Test
    fun streakCountsBackFromToday() {
        val vm = todayViewModel()
        val now = System.currentTimeMillis()
        assertEquals(3, vm.countConsecutiveDaysFromTimestamps(listOf(now, now, now - DAY, now - 2 * DAY, now - 4 * DAY)))
        assertEquals(0, vm.countConsecutiveDaysFromTimestamps(listOf(now - DAY, now - 2 * DAY)))
    }
}
