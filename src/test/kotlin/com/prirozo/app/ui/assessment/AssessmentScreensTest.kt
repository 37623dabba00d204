package com.prirozo.app.ui.assessment

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import app.ui.assessment.AssessmentResultScreen
import app.ui.assessment.WeeklyAssessmentScreen
import org.junit.Assert.assertTrue
import com.prirozo.app.ui.progress.ProgressTestEnv
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.await
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.show
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J33 screens: the form saves a baseline; the result shows the severity band and the red-flag warning. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssessmentScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = ProgressTestEnv()

    @After
    fun close() = env.logs.db.close()

    @Test
    fun resultShowsSeverityAndRedFlags() {
        runBlocking { env.logs.db.assessmentDao().insert(env.assessment(baseline = true, week = 1, score = 5, daysAgo = 1)) }
        val vm = AssessmentResultViewModel(env.assessments, env.logs.auth)
        await { !vm.state.value.isLoading }
        show { AssessmentResultScreen(onBack = {}, onRetry = {}, onClose = {}, viewModel = vm) }
        // 7 x 5 = 35 falls in the 30-49 band.
        compose.onNodeWithText("症状评分：中重度").assertIsDisplayed()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("⚠️ 需要立刻就医的信号"))
        compose.onNodeWithText("⚠️ 需要立刻就医的信号").assertIsDisplayed()
    }

    @Test
    fun firstFormIsTheBaselineAndSaves() {
        val vm = WeeklyAssessmentViewModel(env.assessments, env.logs.auth, env.challenge)
        await { !vm.state.value.isLoading }
        show { WeeklyAssessmentScreen(onAction = {}, model = vm) }
        compose.onNodeWithText("✨ 这是你的基线评估，将作为后续对比的参考起点").assertIsDisplayed()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("保存评估"))
        compose.onNodeWithText("保存评估").performClick()
        await { vm.state.value.saved }
        compose.onNodeWithText("基线评估已保存").assertIsDisplayed()
        assertTrue(runBlocking { env.logs.db.assessmentDao().getBaseline("u1") } != null)
    }
}
