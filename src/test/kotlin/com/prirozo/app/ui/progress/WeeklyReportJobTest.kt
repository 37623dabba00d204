package com.prirozo.app.ui.progress

import android.app.Application
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.await
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.noon
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.ui.progress.WeeklyReportScreen
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.show
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J32: the weekly report sums this week's logs, compares with last week and with the baseline assessment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeeklyReportJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = ProgressTestEnv()

    @After
    fun close() = env.logs.db.close()

    @Test
    fun reportComparesWeeksAndAssessments() {
        runBlocking {
            val db = env.logs.db
            db.dormeToDao().insert(DormeToEntity(userId = USER, date = noon(1), bloating = 4, pain = 4, gas = 4, mood = 4))
            db.dormeToDao().insert(DormeToEntity(userId = USER, date = noon(9), bloating = 6, pain = 6, gas = 6))
            db.mealLogDao().insert(MealLogEntity(userId = USER, date = noon(1), quickLevel = "low"))
            db.mealLogDao().insert(MealLogEntity(userId = USER, date = noon(2), quickLevel = "high"))
            db.assessmentDao().insert(env.assessment(baseline = true, week = 1, score = 4, daysAgo = 20))
            db.assessmentDao().insert(env.assessment(baseline = false, week = 3, score = 3, daysAgo = 2))
        }
        val vm = env.weeklyReportViewModel()
        await { !vm.state.value.isLoading }
        val report = vm.state.value
        assertEquals(2, report.mealCount)
        assertEquals(1, report.symptomCount)
        assertEquals(1, report.highFodmapCount)
        assertEquals(0.5f, report.fodmapCompliance!!, 0f)
        assertEquals(4.0, report.thisWeekAvg, 1e-9)
        assertEquals(6.0, report.prevWeekAvg, 1e-9)
        // 4.0 against 6.0 is past the ±2/3 band: the narrative reports an improvement of 2.0.
        assertTrue(report.narrative, report.narrative.contains("↓2.0"))
        val improvement = report.assessmentImprovement!!
        assertTrue(improvement.hasBaseline)
        assertEquals(3, improvement.latestWeekIndex)
        assertEquals(25.0, improvement.overallImprovementPct, 1e-9)
        assertEquals(7, improvement.dimensions.size)
        show { WeeklyReportScreen(onBack = {}, onOpenAssessment = {}, viewModel = vm) }
        compose.onNodeWithText(report.narrative).assertIsDisplayed()
    }
}
