/*
 * Drives the reintroduction challenge from a plan started 29 days back. It unlocks the challenge,
 * picks the 乳糖 group, turns on the day reminder, swaps the test food, logs four dose days and two
 * washout days, then opens symptom tracking. Each tap that writes is followed by a wait on stored
 * state (the reminder prefs or the challenge state). The wait idles the main looper so the write
 * lands before the next tap. The AppBackend is a class rule shared by every test of the class.
 */
package com.prirozo.app.ui.challenge

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.tap
import com.prirozo.app.waitText
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J28 (reintroduction challenge) from the app's start, through MainActivity (J29: ChallengeHistoryJobTest). */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChallengeJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val authRepo get() = (backend.app.generatedComponent() as ApplicationComponentImpl).authRepositoryProvider.get()
    private val challenge get() = (backend.app.generatedComponent() as ApplicationComponentImpl).challengeRepositoryProvider.get()

    @Test
    fun j28_fromWeekFiveAGroupRunsFourDoseDaysThenWashout() {
        backend.signIn("cy@example.com")
        // 29 days back is past four full weeks (28 days), so the week-5 unlock button is offered.
        startPlan(backend, daysAgo = 29)
        backend.open("challenge").use {
            compose.waitText("进入第 5 周后开启")
            compose.tap("进入第 5 周后开启")
            compose.tap("确定")
            compose.tap("乳糖")
            compose.tap("开始")
            // The started group offers the challenge-day reminder; 记录提醒 turns it on.
            compose.tap("记录提醒")
            compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); runBlocking { authRepo.challengeReminderPrefs.first().enabled } }
            compose.waitText("第 1 天 · 加量期（1/4）")
            compose.tap("换一种测试食物")
            compose.tap("原味酸奶")
            compose.awaitStored(backend) { it.swappedFood == "原味酸奶" }
            // Days 1 to 3 move to the next dose day and day 4 moves to the washout. Each stored
            // day is one past the loop's day, so the loop ends with day 5 stored.
            for (day in 1..4) {
                compose.tap(if (day < 4) "记录今日 → 进入第 ${day + 1} 天" else "记录第 4 天 → 进入洗脱期")
                compose.awaitStored(backend) { it.day == day + 1 }
            }
            compose.tap("记录第 1 天洗脱 → 继续")
            compose.awaitStored(backend) { it.day == 6 }
            compose.tap("记录第 2 天洗脱 → 继续")
            compose.awaitStored(backend) { it.day == 7 }
            // The group tapped by its label 乳糖 is stored under the id lactose.
            assertEquals("lactose", runBlocking { challenge.challengeUpdates.first() }.groupId)
            compose.tap("记录今日症状反应")
            compose.waitText("症状追踪")
        }
    }
}
