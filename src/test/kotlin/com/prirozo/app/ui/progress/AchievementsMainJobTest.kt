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

/** J32 weekly report, J33 weekly assessment and result, J34 achievements, from the app's start through MainActivity (J31: ProgressMainJobTest). */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AchievementsMainJobTest {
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
    fun j34_firstMealUnlocksABannerOnTodayAndBadgesInTheGrid() {
        val uid = backend.signIn("pat@example.com")
        runBlocking { graph.mealLogDaoProvider.get().insert(MealLogEntity(userId = uid, date = System.currentTimeMillis() - 60_000, quickLevel = "low")) }
        backend.open().use { compose.waitText("解锁成就：第一条记录") }
        backend.open("achievements").use { compose.waitText("已解锁 2 / 11") }
    }
}
