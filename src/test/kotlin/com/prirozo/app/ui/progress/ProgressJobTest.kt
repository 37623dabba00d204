package com.prirozo.app.ui.progress

import android.app.Application
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.await
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.noon
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import app.ui.progress.ProgressScreen
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.show
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J31: the progress view model builds trend, week comparison, Bristol counts and assessment progress from the logs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = ProgressTestEnv()

    @After
    fun close() = env.logs.db.close()

    @Test
    fun logsAndAssessmentsBecomeTheProgressState() {
        runBlocking {
            val dao = env.logs.db
            dao.dormeToDao().insert(DormeToEntity(userId = USER, date = System.currentTimeMillis() - 60_000, bloating = 4, pain = 2, gas = 0, mood = 4))
            dao.dormeToDao().insert(DormeToEntity(userId = USER, date = noon(8), bloating = 6, pain = 4, gas = 2, mood = 2))
            dao.bowelLogDao().insert(BowelLogEntity(userId = USER, date = noon(1), bristolType = 6))
            dao.assessmentDao().insert(env.assessment(baseline = true, week = 1, score = 5, daysAgo = 14))
            dao.assessmentDao().insert(env.assessment(baseline = false, week = 3, score = 3, daysAgo = 1))
        }
        val vm = env.progressViewModel()
        await { !vm.state.value.isLoading && vm.state.value.assessmentProgress != null }
        val state = vm.state.value
        assertEquals(2, state.trendPoints.size)
        assertEquals(1, state.thisWeek.sampleCount)
        assertEquals(4.0, state.thisWeek.bloating, 0.0)
        assertEquals(6.0, state.lastWeek.bloating, 0.0)
        assertEquals(1, state.bristolCounts.first { it.first == 6 }.second)
        assertEquals(35, state.assessmentProgress!!.baselineTotal)
        assertEquals(21, state.assessmentProgress!!.latestTotal)
        // Robolectric has no Health Connect provider: the screen says it is unavailable.
        assertFalse(state.healthAvailable)
        show { ProgressScreen(vm, env.gateViewModel(), {}, {}, {}, {}, {}, {}) }
        compose.onNodeWithText("14 天症状趋势").assertIsDisplayed()
        val unavailable = "此设备未安装或不支持 Health Connect，无法读取步数和睡眠。"
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(unavailable))
        compose.onNodeWithText(unavailable).assertIsDisplayed()
    }
}
