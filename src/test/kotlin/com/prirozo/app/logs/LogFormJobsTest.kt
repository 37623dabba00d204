package com.prirozo.app.logs

import android.app.Application
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.di.AppModule
import com.prirozo.app.logs.LogsTestEnv.Companion.DAY
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.logging.MealDashboardViewModel
import com.prirozo.app.util.InAppReviewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13-J15 and J21 through the view models, the repository and Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogFormJobsTest {
    private val env = LogsTestEnv()
    private val content = ContentRepository(env.context, AppModule.provideJson())

    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun close() {
        Dispatchers.resetMain()
        env.db.close()
    }

    private suspend fun loggingViewModel(): LoggingViewModel {
        val vm = LoggingViewModel(env.context, env.repo, env.auth, content, InAppReviewManager(env.context))
        // The signed-in user is read in the background.
        withTimeout(10_000) { while (vm.userId != USER) delay(10) }
        return vm
    }

    /** J13: a new meal is stored for the user; editing it changes that row. */
    @Test
    fun mealIsSavedAndEdited() = runBlocking<Unit> {
        val vm = loggingViewModel()
        val now = System.currentTimeMillis()
        vm.saveMeal(null, "午餐", now, listOf("rice", "tofu"), "at work", null, "low")
        withTimeout(10_000) { vm.state.first { it.saved } }
        val meal = env.db.mealLogDao().observeSince(USER, 0L).first().single()
        assertEquals("rice,tofu", meal.foodIds)

        vm.saveMeal(meal.id, "晚餐", now, listOf("rice"), null, null, "high")
        withTimeout(10_000) { while (env.db.mealLogDao().getById(meal.id)?.mealType != "晚餐") delay(10) }
        assertEquals("high", env.db.mealLogDao().getById(meal.id)?.quickLevel)
    }

    /** J14: a symptom entry is stored and loads back for editing. */
    @Test
    fun symptomIsSavedAndLoadsForEditing() = runBlocking<Unit> {
        val vm = loggingViewModel()
        vm.saveSymptom(null, System.currentTimeMillis(), 6, 3, 2, 1, 4, "after lunch")
        withTimeout(10_000) { vm.state.first { it.saved } }
        val saved = env.db.dormeToDao().observeSince(USER, 0L).first().single()
        vm.loadSymptomPrefillById(saved.id)
        val loaded = withTimeout(10_000) { vm.state.first { it.prefillSymptom != null } }.prefillSymptom!!
        assertEquals(listOf(6, 3, 2, 1, 4), listOf(loaded.bloating, loaded.pain, loaded.gas, loaded.mood, loaded.stress))
    }

    /** J15: a bowel entry keeps its Bristol type, urgency and blood flag. */
    @Test
    fun bowelEntryIsSaved() = runBlocking<Unit> {
        val vm = loggingViewModel()
        vm.saveBowel(null, System.currentTimeMillis(), 6, 2, true, null)
        withTimeout(10_000) { vm.state.first { it.saved } }
        val entry = env.db.bowelLogDao().observeSince(USER, 0L).first().single()
        assertEquals(6, entry.bristolType)
        assertEquals(2, entry.urgency)
        assertTrue(entry.bloodPresent)
    }

    /** The free-record limit reaches the form as the limit flag, not as an error message. */
    @Test
    fun limitShowsAsFlag() = runBlocking<Unit> {
        val start = System.currentTimeMillis() - 20 * DAY
        for (i in 0 until 7) env.repo.insertBowelLog(USER, start + i * DAY, 4, 0, false, null)
        val vm = loggingViewModel()
        vm.saveBowel(null, System.currentTimeMillis(), 4, 0, false, null)
        val state = withTimeout(10_000) { vm.state.first { it.recordingLimitReached } }
        assertEquals(null, state.error)
    }

    /** J21: the dashboard counts the last 30 days and lists the selected day's meals. */
    @Test
    fun dashboardSummarisesMeals() = runBlocking<Unit> {
        val now = System.currentTimeMillis()
        env.repo.upsertMealLog(null, USER, "早餐", now, listOf("oats"), null, null, "low")
        env.repo.upsertMealLog(null, USER, "午餐", now, listOf("onion"), null, null, "high")
        env.repo.upsertMealLog(null, USER, "午餐", now - 3 * DAY, listOf("rice"), null, null, "low")
        val vm = MealDashboardViewModel(env.db.mealLogDao(), env.db.dormeToDao(), env.auth, env.repo, content)
        val state = withTimeout(10_000) { vm.state.first { !it.isLoading && it.totalMeals == 3 } }
        assertEquals(2, state.mealsForSelectedDate.size)
        assertEquals(2, state.mealTypeBreakdown["午餐"])
        assertEquals(2, state.last7Days.last())

        vm.prevDay()
        withTimeout(10_000) { vm.state.first { !it.isSelectedDateToday && it.mealsForSelectedDate.isEmpty() } }
    }
}
