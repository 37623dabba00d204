/*
 * Runs account journeys through the whole app. The AppBackend class rule supplies the application
 * and its backend, signIn puts a user in place, and open launches the app, optionally at a route,
 * for the length of a use block. Each test taps through screens by text, tag or content
 * description. It then checks the outcome outside the UI: on the server through the API, in the
 * stored baseline, or in DataStore flags. The UI dispatcher rule wraps the compose rule.
 */
package com.prirozo.app.ui.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.ui.components.homeCoachStore
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.FreshUiDispatcher
import com.prirozo.app.tap
import com.prirozo.app.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** J9, J10 and J11 from MainActivity, signed in, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Shared by every test of the class; each test signs in its own address, so their users do not
     * collide.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    /**
     * Order 0 makes this rule the outer one, applied before the compose rule and torn down after
     * it.
     */
    @get:Rule(order = 0)
    val ui = FreshUiDispatcher()

    /**
     * An empty compose rule launches nothing itself: it finds the content of the activities
     * backend.open starts.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    /**
     * Getters, not fields: each read looks up the backend's current application and graph.
     */
    private val auth get() = backend.app.authRepository
    private val graph get() = backend.app.generatedComponent() as ApplicationComponentImpl
    private val api get() = graph.apiServiceProvider.get()

    /** Fills a field through its SetText action. */
    private fun SemanticsNodeInteraction.type(text: String) =
        performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }

    private fun tapText(text: String) = compose.tap(compose.onNodeWithText(text))

    /**
     * Polls every 50 ms for up to 15 seconds, then asserts once more, so a timeout fails showing
     * expected against actual.
     */
    private fun <T> eventually(read: () -> T, expected: T) {
        val deadline = System.currentTimeMillis() + 15_000
        while (read() != expected && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(expected, read())
    }

    /** Today, then the main looper's clock moved past the tour's 800 ms start delay. */
    private fun startTour() {
        compose.waitFor(hasText("今日"))
        // Moves the main looper's clock a full second ahead, then lets compose settle so the tour
        // card is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitForIdle()
    }

    @Test
    fun j9_profileShowsTheSubtypeAndSavesANewName() {
        val id = backend.signIn("pat@example.com", "abc123")
        // The stored subtype 便秘型 is what the profile page must show as IBS-C.
        runBlocking { auth.updateProfileSetting("便秘型", id) }
        backend.open("profile_detail").use {
            compose.waitFor(hasText("IBS-C"))
            compose.tap(hasContentDescription(backend.app.getString(app.R.string.edit)))
            // The text field inside the edit dialog, not the page behind it.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).type("Pat Lee")
            compose.onNodeWithText("保存").performClick()
            compose.waitFor(hasText("Pat Lee"))
        }
        // Polled, since the new name may reach the server after the page already shows it.
        eventually({ runBlocking { api.me(auth.getAuthHeader()).displayName } }, "Pat Lee")
    }

    @Test
    fun j10_welcomeDisclaimerAssessmentResultPlanAndReminder() {
        val id = backend.signIn("journey@example.com", "abc123")
        // The notification permission is granted before launch, so the reminder step at the end
        // runs with it already in place.
        shadowOf(backend.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        backend.open("onboarding").use {
            compose.waitFor(hasText("开始"))
            tapText("开始")
            tapText("我已了解")
            // Three of the four IBS features, seven scores, mostly loose stools, no red flag.
            listOf(0, 0, 1, 0).forEach { compose.tap(compose.onNodeWithTag("option_$it")) }
            // Scores 4 + 3 + 6 + 5 + 2 + 3 + 1 = 24, the total the result page must show out of
            // 70.
            listOf(4, 3, 6, 5, 2, 3, 1).forEach { compose.tap(compose.onNodeWithTag("score_$it")) }
            compose.tap(compose.onNodeWithTag("option_0"))
            tapText("查看结果")
            compose.waitFor(hasText("腹泻型"))
            compose.onNodeWithText("症状总分 24 / 70").assertExists()
            compose.onNodeWithText("🔍 IBS 特征匹配度").assertExists()
            compose.onNodeWithText("3 / 4").assertExists()
            tapText("查看我的计划")
            compose.waitFor(hasText("看看 8 周饮食引导"))
            tapText("看看 8 周饮食引导")
            tapText("设置记录提醒")
            tapText("开启提醒")
            compose.waitFor(hasText("今日"))
        }
        // Onboarding's answers become the user's baseline assessment: the seven taps in order,
        // bowel to quality of life, and the three matched features.
        val baseline = runBlocking { graph.assessmentDaoProvider.get().getBaseline(id) }!!
        assertEquals(listOf(4, 3, 6, 5, 2, 3, 1), with(baseline) { listOf(bowelScore, gasScore, bloatScore, painScore, fatigueScore, moodScore, qolScore) })
        assertEquals(3, baseline.ibsFeatureMatch)
        // The subtype also reaches the server's profile.
        assertEquals("腹泻型", runBlocking { api.me(auth.getAuthHeader()).ibsSubtype })
        assertTrue(runBlocking { auth.reminderEnabled.first() })
    }

    /** Skipping the reminder step stores the reminders off for this user and still finishes the journey. */
    @Test
    fun j10_skippingTheReminderFinishesWithRemindersOff() {
        backend.signIn("skip@example.com", "abc123")
        backend.open("onboarding").use {
            compose.waitFor(hasText("开始"))
            tapText("开始")
            tapText("我已了解")
            // A different set of answers; this journey checks only how it ends.
            listOf(0, 1, 1, 1).forEach { compose.tap(compose.onNodeWithTag("option_$it")) }
            // score_2 tapped once for each of the seven dimensions.
            repeat(7) { compose.tap(compose.onNodeWithTag("score_2")) }
            compose.tap(compose.onNodeWithTag("option_3"))
            tapText("查看结果")
            compose.waitFor(hasText("查看我的计划"))
            tapText("查看我的计划")
            tapText("看看 8 周饮食引导")
            tapText("设置记录提醒")
            // Declining at the reminder step must still lead on to 今日.
            tapText("暂不开启")
            compose.waitFor(hasText("今日"))
        }
        assertFalse(runBlocking { auth.reminderEnabled.first() })
    }

    @Test
    fun j11_homeTourShowsOncePerUser() {
        backend.signIn("tom@example.com", "abc123", tour = true)
        backend.open().use {
            startTour()
            compose.waitFor(hasText("记录今天的饮食"))
            compose.onNodeWithText("跳过").performClick()
            // Waits up to ten seconds for the first step's title to go, that is, for 跳过 to close
            // the tour.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("记录今天的饮食")).fetchSemanticsNodes().isEmpty() }
        }
        // A second launch for the same user, with the start delay passed again: the tour must stay
        // hidden, its seen state kept per user.
        backend.open().use {
            startTour()
            assertTrue(compose.onAllNodes(hasText("记录今天的饮食")).fetchSemanticsNodes().isEmpty())
        }
    }

    /** The tour's action button leads through all four steps, the card counting them; the last one ends it and it stays seen. */
    @Test
    fun j11_homeTourGoesThroughAllItsSteps() {
        val uid = backend.signIn("una@example.com", "abc123", tour = true)
        backend.open().use {
            startTour()
            // Steps one to three, each checked for its title and its counter i + 1 / 4 before 下一步;
            // substring matching lets the button's label carry more text than that word.
            for ((i, title) in listOf("记录今天的饮食", "AI 食谱推荐", "放松练习").withIndex()) {
                compose.waitFor(hasText(title))
                compose.waitFor(hasText("${i + 1} / 4"))
                compose.onNodeWithText("下一步", substring = true).performClick()
            }
            // The fourth step ends with 完成 rather than 下一步.
            compose.waitFor(hasText("AI 使用额度"))
            compose.waitFor(hasText("4 / 4"))
            compose.onNodeWithText("完成").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("AI 使用额度")).fetchSemanticsNodes().isEmpty() }
            // The flag is written on the main looper, which runs while the app idles.
            compose.waitUntil(15_000) { compose.waitForIdle(); runBlocking { backend.app.homeCoachStore.data.first()[booleanPreferencesKey("seen_v2_$uid")] } == true }
        }
    }
}
