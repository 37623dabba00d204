package com.prirozo.app.ui.progress

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyIsDefined
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.FreshUiDispatcher
import com.prirozo.app.show
import com.prirozo.app.tap
import com.prirozo.app.waitText
import com.prirozo.app.data.local.entity.AssessmentEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.noon
import com.prirozo.app.waitFor
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J32 weekly report, J33 weekly assessment and result, J34 achievements, from the app's start through MainActivity (J31: ProgressMainJobTest). */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProgressJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule(order = 0)
    val ui = FreshUiDispatcher()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val graph get() = backend.app.generatedComponent() as ApplicationComponentImpl

    private fun symptom(uid: String, at: Long, score: Int, mood: Int = 0) =
        DormeToEntity(userId = uid, date = at, bloating = score, pain = score, gas = score, mood = mood)

    @Test
    fun j32_weeklyReportComparesThisWeekWithLast() {
        val uid = backend.signIn("pat@example.com")
        runBlocking {
            graph.dormeToDaoProvider.get().insert(symptom(uid, noon(1), 4))
            graph.dormeToDaoProvider.get().insert(symptom(uid, noon(9), 6))
            graph.mealLogDaoProvider.get().insert(MealLogEntity(userId = uid, date = noon(2), quickLevel = "high"))
        }
        backend.open("weekly_report").use {
            compose.waitFor(hasText("↓2.0", substring = true))
            compose.show("症状减轻")
        }
    }

    @Test
    fun j33_firstAssessmentIsTheBaselineAndTheResultRatesIt() {
        val uid = backend.signIn("ann@example.com")
        backend.open("weekly_assessment").use {
            compose.waitText("✨ 这是你的基线评估，将作为后续对比的参考起点")
            compose.show("症状复评")
            val sliders = compose.onAllNodes(keyIsDefined(SemanticsActions.SetProgress))
            sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(8f) }
            sliders[1].performSemanticsAction(SemanticsActions.SetProgress) { it(8f) }
            compose.tap("保存评估")
            compose.waitText("基线评估已保存")
        }
        val baseline: AssessmentEntity = runBlocking { graph.assessmentDaoProvider.get().getBaseline(uid) }!!
        assertEquals(16, baseline.totalScore)
        val date = { ms: Long -> DateFormat.getDateInstance().format(Date(ms)) }
        backend.open("assessment_result").use {
            compose.waitText("症状评分：轻中度")
            compose.show("第 1 周 · 基线 ${date(baseline.dateMs)}")
            compose.show("⚠️ 需要立刻就医的信号")
        }
        // After a reassessment the score card names the latest assessment, not the baseline.
        val latest = AssessmentEntity(userId = uid, dateMs = baseline.dateMs + 60_000, weekIndex = 2, bowelScore = 5)
        runBlocking { graph.assessmentDaoProvider.get().insert(latest) }
        backend.open("assessment_result").use {
            compose.waitText("症状评分：症状轻微")
            compose.show("第 2 周 · ${date(latest.dateMs)}")
        }
    }

    @Test
    fun j34_firstMealUnlocksABannerOnTodayAndBadgesInTheGrid() {
        val uid = backend.signIn("kim@example.com")
        runBlocking { graph.mealLogDaoProvider.get().insert(MealLogEntity(userId = uid, date = System.currentTimeMillis() - 60_000, quickLevel = "low")) }
        backend.open().use { compose.waitText("解锁成就：第一条记录") }
        backend.open("achievements").use {
            compose.waitText("已解锁 2 / 11")
            compose.show("我的成就")
        }
    }
}
