package com.prirozo.app.ui.knowledge

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performSemanticsAction
import com.prirozo.app.AppBackend
import com.prirozo.app.FreshUiDispatcher
import com.prirozo.app.data.repository.GutBrainProgressRepository
import java.nio.file.Files
import java.nio.file.attribute.FileTime
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J23 to J27 through MainActivity, signed in against the backend stand-in; one class a job, each in a JVM of its own.
 * The screens animate without end (breathing, players, spinners), so the test clock is moved by hand.
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
abstract class KnowledgeAudioJobs {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule(order = 0)
    val ui = FreshUiDispatcher()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    protected fun editStub(edit: (JSONObject) -> Unit) {
        val file = backend.stub.dataFile
        Files.writeString(file, JSONObject(Files.readString(file)).also(edit).toString())
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + 2_000))
    }

    protected fun events(type: String): List<String> {
        val all = JSONObject(Files.readString(backend.stub.dataFile)).optJSONArray("contentEvents") ?: JSONArray()
        return (0 until all.length()).map { all.getJSONObject(it) }.filter { it.optString("type") == type }.map { it.getString("contentId") }
    }

    /** Waits for [done], moving the compose clock and the main looper's clock 100 ms a round. */
    protected fun await(timeoutMs: Long = 30_000, done: () -> Boolean) = try {
        compose.waitUntil(timeoutMs) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()
        }
    } catch (e: Throwable) {
        throw AssertionError("not met; on screen: " + compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
            .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() + (if (SemanticsActions.OnClick in it.config) "*" else "") }, e)
    }

    protected fun await(matcher: SemanticsMatcher, unmerged: Boolean = true) =
        await { compose.onAllNodes(matcher, unmerged).fetchSemanticsNodes().isNotEmpty() }

    protected fun open(route: String) = backend.open(route).also { compose.mainClock.autoAdvance = false }

    /** Taps the first clickable node showing [text] (through its click action; a scroll-to can hang here). */
    protected fun tap(text: String) = tap(hasText(text) and hasClickAction())

    protected fun tapTag(tag: String) = tap(hasTestTag(tag))

    protected fun tap(matcher: SemanticsMatcher) {
        await(matcher, unmerged = false)
        compose.onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** Swipes the list tagged [tag] up (a scroll-to can hang here). */
    protected fun scrollDown(tag: String) {
        compose.onAllNodes(hasTestTag(tag)).onFirst().performTouchInput { swipeUp() }
    }

    protected fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
}

class ArticleJobTest : KnowledgeAudioJobs() {
    @Test
    fun j23_hubOpensALockedArticleAsAPreviewWithNarrationAndAnOpenOneReadToTheEnd() {
        editStub {
            it.put("membershipGates", JSONObject().put("premiumArticleIds", JSONArray().put("three-phases")))
            it.put("articleAudio", JSONObject().put("en/three-phases",
                JSONObject().put("revision", "r1").put("isPreview", true).put("visibleSections", 1).put("durationSeconds", 0.1)))
        }
        backend.signIn("reader@example.com")
        open("knowledge_hub").use {
            tap("The three phases of the diet")
            // The narration of the locked article loads from the server, as a preview.
            await(hasTestTag("article_audio_play_button") and isEnabled())
            // Robolectric binds no service by itself: the controller's bind reaches the app's own media service.
            val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
            val service = org.robolectric.Robolectric.buildService(com.prirozo.app.notifications.PriroZoMediaService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                android.content.ComponentName(app, com.prirozo.app.notifications.PriroZoMediaService::class.java),
                service.onBind(android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE)))
            // Played (from the stand-in's https listener) to its end, the preview narration opens the member gate.
            tapTag("article_audio_play_button")
            await(90_000) { compose.onAllNodes(hasText("还有 2 节会员内容"), true).fetchSemanticsNodes().isNotEmpty() }
            tap("稍后再说")
            // One of three sections at the default 30% preview; reading to the preview's end opens the member gate.
            await(hasText("共 3 节"))
            await(hasText("Restriction"))
            scrollDown("article_preview_list")
            await(hasTestTag("article_preview_end"))
            assertTrue(gone("Reintroduction"))
            await(hasText("还有 2 节会员内容"))
            tap("稍后再说")
            tapTag("back_btn")

            tap("Tips for eating out")
            await(hasTestTag("article_preview_list"))
            await { scrollDown("article_preview_list"); "eating-out" in events("article_complete") }
            assertTrue(gone("免费预览已结束"))
        }
    }
}

class GutBrainCourseJobTest : KnowledgeAudioJobs() {
    @Test
    fun j24_nonMemberPlaysTheFreeCourseDayToTheEndAndTheNextDayAsksForMembership() {
        editStub { it.put("membershipGates", JSONObject().put("gutBrainTrainingGate", JSONObject().put("requiresMember", true).put("freePreviewCount", 1))) }
        backend.signIn("course@example.com")
        open("gut_brain_training").use {
            await(hasText("免费试听 1 节"))
            tap("第 1 周 · 认识肠脑轴")
            tap("第 1 周 · 引导放松")
            await(hasTestTag("gbt_day_play") and isEnabled())
            tapTag("gbt_day_play")
            // A fresh repository a round: each keeps the map it first read.
            await { (GutBrainProgressRepository(backend.app).loadProgress()["w1d1"] ?: 0.0) >= 1.0 }
            await { events("audio_complete") == listOf("w1d1") }
            tap(hasContentDescription("返回"))
            tap(hasContentDescription("返回"))
            await(hasText("已完成 1/14 节"))
            // The course's second day is past the one free day.
            tap("第 1 周 · 认识肠脑轴")
            tap("第 1 周 · 身体扫描")
            await(hasText("会员中心"))
        }
    }
}

class AcuteToolsJobTest : KnowledgeAudioJobs() {
    @Test
    fun j25_relaxationHubLeadsToAnAcuteToolThatPlaysFromTheServer() {
        backend.signIn("acute@example.com")
        open("relaxation_hub").use {
            await(hasTestTag("relaxation_hub"))
            tap("急性工具包")
            await(hasTestTag("gbt_acute_tools"))
            tap("急迫感")
            tapTag("acute_play")
            await { "acute_urgency" in events("audio_complete") }
        }
    }
}

class BreathingJobTest : KnowledgeAudioJobs() {
    @Test
    fun j26_breathingListOpensATechniqueAndTheSessionStarts() {
        backend.signIn("breath@example.com")
        open("breathing_list").use {
            tap("4-7-8 舒缓呼吸")
            await(hasText("准备好了吗"))
            tapTag("breathing_start")
            await(hasTestTag("breathing_stop"))
            await { "controlled_478" in events("audio_play") }
        }
    }
}

class EatingOutJobTest : KnowledgeAudioJobs() {
    @Test
    fun j27_eatingOutGuideMovesToTheNextScene() {
        backend.signIn("out@example.com")
        open("eating_out").use {
            await(hasText("火锅店攻略"))
            tap("下一步")
            await { gone("火锅店攻略") }
        }
    }
}
