package com.prirozo.app.ui.assessment

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import app.ui.assessment.AssessmentResultScreen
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

/** J33 result: a stored baseline shows its score out of 70, the severity band and the red-flag warning. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssessmentResultScreenTest {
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
}
