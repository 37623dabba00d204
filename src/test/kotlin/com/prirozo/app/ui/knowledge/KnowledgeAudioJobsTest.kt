package com.prirozo.app.ui.knowledge

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import com.prirozo.app.AppBackend
import com.prirozo.app.data.repository.GutBrainProgressRepository
import java.nio.file.Files
import java.nio.file.attribute.FileTime
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23 to J27 through MainActivity, signed in against the backend stand-in. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class KnowledgeAudioJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private fun editStub(edit: (JSONObject) -> Unit) {
        val file = backend.stub.dataFile
        Files.writeString(file, JSONObject(Files.readString(file)).also(edit).toString())
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + 2_000))
    }

    private fun events(type: String): List<String> {
        val all = JSONObject(Files.readString(backend.stub.dataFile)).optJSONArray("contentEvents") ?: JSONArray()
        return (0 until all.length()).map { all.getJSONObject(it) }.filter { it.optString("type") == type }.map { it.getString("contentId") }
    }

    /**
     * The screens animate without end (breathing, players, spinners), so the test clock is moved by hand: every wait moves it
     * 100 ms a round, and the players' shadowed clock with it.
     */
    private fun await(done: () -> Boolean) = compose.waitUntil(20_000) {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun await(matcher: SemanticsMatcher) = await { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun open(route: String) = backend.open(route).also { compose.mainClock.autoAdvance = false }

    /** Taps the first node with [text] (a failed single-node lookup prints the whole app tree, which takes minutes here). */
    private fun tap(text: String) {
        await(hasText(text))
        compose.onAllNodesWithText(text).onFirst().performScrollTo().performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    private fun tapTag(tag: String) {
        await(hasTestTag(tag))
        compose.onAllNodes(hasTestTag(tag)).onFirst().performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    @Test
    fun j23_hubOpensALockedArticleAsAPreviewAndAnOpenOneReadToTheEnd() {
        editStub { it.put("membershipGates", JSONObject().put("premiumArticleIds", JSONArray().put("three-phases"))) }
        backend.signIn("reader@example.com")
        open("knowledge_hub").use {
            await(hasText("The three phases of the diet"))
            tap("The three phases of the diet")
            // One of three sections at the default 30% preview, then the preview's end.
            await(hasTestTag("article_preview_end"))
            await(hasText("共 3 节"))
            await(hasText("Restriction"))
            assertTrue(gone("Reintroduction"))
            // The whole preview fits on the screen, so its end opens the member gate at once.
            await(hasText("还有 2 节会员内容"))
            tap("稍后再说")
            tapTag("back_btn")

            await(hasText("Tips for eating out"))
            tap("Tips for eating out")
            await(hasTestTag("article_preview_list"))
            compose.onAllNodes(hasTestTag("article_preview_list")).onFirst().performScrollToIndex(3)
            await { "eating-out" in events("article_complete") }
            assertTrue(gone("免费预览已结束"))
        }
    }

    @Test
    fun j24_nonMemberPlaysAFreeCourseDayToTheEndAndTheCourseCountsIt() {
        editStub { it.put("membershipGates", JSONObject().put("gutBrainTrainingGate", JSONObject().put("requiresMember", true).put("freePreviewCount", 2))) }
        backend.signIn("course@example.com")
        open("gut_brain_training").use {
            await(hasText("免费试听 2 节"))
            tap("第 1 周 · 认识肠脑轴")
            await(hasText("第 1 周 · 引导放松"))
            tap("第 1 周 · 引导放松")
            await(hasTestTag("gbt_day_play") and isEnabled())
            tapTag("gbt_day_play")
            val progress = GutBrainProgressRepository(backend.app)
            await { (progress.loadProgress()["w1d1"] ?: 0.0) >= 1.0 }
        }
        open("gut_brain_training").use {
            await(hasText("已完成 1/14 节"))
            // The third day of the course is past the two free ones.
            tap("第 2 周 · 放松身体")
            await(hasText("第 2 周 · 引导放松"))
            tap("第 2 周 · 引导放松")
            await(hasText("会员中心"))
        }
        assertEquals(listOf("w1d1"), events("audio_complete"))
    }

    @Test
    fun j25_relaxationHubLeadsToAnAcuteToolThatPlaysFromTheServer() {
        backend.signIn("acute@example.com")
        open("relaxation_hub").use {
            await(hasTestTag("relaxation_hub"))
            tap("急性工具包")
            await(hasTestTag("gbt_acute_tools"))
            tap("急迫感")
            await(hasTestTag("acute_play"))
            tapTag("acute_play")
            await { "acute_urgency" in events("audio_complete") }
        }
    }

    @Test
    fun j26_breathingListOpensATechniqueAndTheSessionStarts() {
        backend.signIn("breath@example.com")
        open("breathing_list").use {
            await(hasText("4-7-8 舒缓呼吸"))
            tap("4-7-8 舒缓呼吸")
            await(hasText("准备好了吗"))
            tapTag("breathing_start")
            assertTrue(compose.onAllNodes(hasTestTag("breathing_stop")).fetchSemanticsNodes().isNotEmpty())
            await { "controlled_478" in events("audio_play") }
        }
    }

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
