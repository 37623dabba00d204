package com.prirozo.app.ui.challenge

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import app.challenge.ChallengeStore
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.show
import com.prirozo.app.tap
import com.prirozo.app.waitText
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J29 (challenge history) from the app's start, through MainActivity: a verdict given on day 7 shows in the roadmap and history. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChallengeHistoryJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val graph get() = backend.app.generatedComponent() as ApplicationComponentImpl

    @Test
    fun j29_aVerdictOnDaySevenShowsInTheRoadmapAndHistory() {
        val uid = backend.signIn("cy@example.com")
        startPlan(backend, daysAgo = 29)
        runBlocking {
            val challenge = graph.challengeRepositoryProvider.get()
            challenge.confirmChallengeDay()
            // Days 1-6 of the fructose group done (J28 runs them through the page).
            challenge.runGuarded(null) {
                it[ChallengeStore.activeGroupIdKey] = "fructose"
                it[ChallengeStore.activeDayKey] = 7
            }
        }
        backend.open("challenge").use {
            compose.waitText("第 7 天 · 洗脱期（3/3 天）")
            compose.tap("完全不耐受")
            compose.tap("确定")
            compose.awaitStored(backend) { it.verdicts == mapOf("fructose" to "intolerant") && it.groupId == null }
            compose.waitUntil(5_000) {
                ShadowLooper.idleMainLooper()
                runBlocking { graph.dormeToDaoProvider.get().challengeCompletionNotes(uid) }.any { "【挑战日】果糖" in it }
            }
            compose.tap("挑战历史")
            compose.waitText("挑战历史与进度")
            // A spinner shows until the history is loaded.
            compose.waitText("6 大类挑战路线图")
            // The history card dated today under the roadmap row with the verdict, naming its group.
            compose.show(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()))
            compose.onAllNodes(hasText("❌ 完全不耐受")).onFirst().assertExists()
            compose.show("果糖")
        }
    }
}
