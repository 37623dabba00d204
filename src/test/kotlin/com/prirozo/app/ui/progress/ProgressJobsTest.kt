package com.prirozo.app.ui.progress

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.prirozo.app.ui.challenge.show
import com.prirozo.app.ui.challenge.tap
import com.prirozo.app.ui.challenge.waitText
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
import com.prirozo.app.data.local.entity.AssessmentEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.noon
import com.prirozo.app.waitFor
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

/** J32 weekly report (J33: AssessmentMainJobTest, J34: AchievementsMainJobTest; one MainActivity test a class, see notes), from the app's start through MainActivity (J31: ProgressMainJobTest). */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProgressJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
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
}
