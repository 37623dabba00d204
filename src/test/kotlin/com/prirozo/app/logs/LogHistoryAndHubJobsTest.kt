package com.prirozo.app.logs

import android.app.Application
import app.ui.loghub.TodayLogStatus
import com.prirozo.app.logs.LogsTestEnv.Companion.DAY
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import com.prirozo.app.ui.history.LogHistoryViewModel
import com.prirozo.app.ui.loghub.LogHubViewModel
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogHistoryAndHubJobsTest {
    private val env = LogsTestEnv()

    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun close() {
        Dispatchers.resetMain()
        env.db.close()
    }

    /** J17: records grouped by day, newest day first; deleting a meal takes it off the list. */
    @Test
    fun historyGroupsByDayAndDeletes() = runBlocking<Unit> {
        val now = System.currentTimeMillis()
        env.repo.upsertMealLog(null, USER, "午餐", now - 2 * DAY, listOf("rice"), null, null, "low")
        env.repo.upsertMealLog(null, USER, "晚餐", now, listOf("tofu"), null, null, "low")
        env.repo.upsertBowelLog(null, USER, now, 4, 0, false, null)

        val vm = LogHistoryViewModel(env.repo, env.auth)
        val days = withTimeout(10_000) { vm.state.first { !it.isLoading } }.days
        assertEquals(2, days.size)
        assertEquals(1, days[0].meals.size)
        assertEquals(1, days[0].bowels.size)
        assertEquals("rice", days[1].meals.single().foodIds)

        vm.deleteMeal(days[1].meals.single().id)
        withTimeout(10_000) { vm.state.first { it.days.size == 1 } }
    }

    /** J16: the hub counts today's meals, symptom entries and bowel entries of the signed-in user. */
    @Test
    fun hubCountsTodaysRecords() = runBlocking<Unit> {
        val now = System.currentTimeMillis()
        env.repo.upsertMealLog(null, USER, "早餐", now, listOf("oats"), null, null, "low")
        env.repo.upsertMealLog(null, USER, "午餐", now, listOf("rice"), null, null, "low")
        env.repo.upsertDormeTo(null, USER, now, 2, 1, 0, 0, 0, null)
        env.repo.upsertMealLog(null, USER, "晚餐", now - 3 * DAY, listOf("tofu"), null, null, "low")

        val vm = LogHubViewModel(env.auth, env.db.mealLogDao(), env.db.dormeToDao(), env.db.bowelLogDao())
        withTimeout(10_000) { vm.todayStatus.first { it == TodayLogStatus(2, 1, 0) } }
    }
}
