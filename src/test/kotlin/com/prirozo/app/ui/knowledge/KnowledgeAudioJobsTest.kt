package com.prirozo.app.ui.knowledge

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.performTextInput
import com.prirozo.app.AppBackend
import com.prirozo.app.FreshUiDispatcher
import com.prirozo.app.await
import com.prirozo.app.tap
import com.prirozo.app.tapTag
import com.prirozo.app.waitFor
import com.prirozo.app.data.repository.GutBrainProgressRepository
import java.nio.file.Files
import java.nio.file.attribute.FileTime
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
 * J23 to J27 through MainActivity, signed in against the backend stand-in. The screens animate without end (breathing,
 * players, spinners), so the test clock is moved by hand.
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class KnowledgeAudioJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule(order = 0)
    val ui = FreshUiDispatcher()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private fun editStub(edit: (JSONObject) -> Unit) {
        val file = backend.stub.dataFile
        Files.writeString(file, JSONObject(Files.readString(file)).also(edit).toString())
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + 2_000))
    }

    /** The content events of [type] the stand-in holds (of [user] only, when given). */
    private fun events(type: String, user: String? = null): List<String> {
        val all = JSONObject(Files.readString(backend.stub.dataFile)).optJSONArray("contentEvents") ?: JSONArray()
        return (0 until all.length()).map { all.getJSONObject(it) }
            .filter { it.optString("type") == type && (user == null || it.optString("userId") == user) }.map { it.getString("contentId") }
    }

    private fun open(route: String) = backend.open(route).also { compose.mainClock.autoAdvance = false }

    /** Swipes the list tagged [tag] up (a scroll-to can hang here). */
    private fun scrollDown(tag: String) {
        compose.onAllNodes(hasTestTag(tag)).onFirst().performTouchInput { swipeUp() }
    }

    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    @Test
    fun j23_hubOpensALockedArticleAsAPreviewWithNarrationAndAnOpenOneReadToTheEnd() {
        editStub {
            it.put("membershipGates", JSONObject().put("premiumArticleIds", JSONArray().put("three-phases")))
            it.put("articleAudio", JSONObject().put("zh-Hans/three-phases",
                JSONObject().put("revision", "r1").put("isPreview", true).put("visibleSections", 1).put("durationSeconds", 0.1)))
        }
        backend.signIn("reader@example.com")
        // The gates are loaded before the page, as the start's sync loads them (a late load locks the open article anew).
        val graph = backend.app.generatedComponent() as com.prirozo.app.ApplicationComponentImpl
        kotlinx.coroutines.runBlocking { graph.membershipRepositoryProvider.get().refreshConfig("Bearer " + graph.authRepositoryProvider.get().getStoredSession()!!.token) }
        open("knowledge_hub").use {
            compose.tap("饮食的三个阶段")
            // The narration of the locked article loads from the server, as a preview.
            compose.waitFor(hasTestTag("article_audio_play_button") and isEnabled())
            // Robolectric binds no service by itself: the controller's bind reaches the app's own media service.
            val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
            val service = org.robolectric.Robolectric.buildService(com.prirozo.app.notifications.PriroZoMediaService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                android.content.ComponentName(app, com.prirozo.app.notifications.PriroZoMediaService::class.java),
                service.onBind(android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE)))
            // Played (from the stand-in's https listener) to its end, the preview narration opens the member gate.
            compose.tapTag("article_audio_play_button")
            compose.await(90_000) { compose.onAllNodes(hasText("还有 2 节会员内容"), true).fetchSemanticsNodes().isNotEmpty() }
            compose.tap("继续浏览")
            // One of three sections at the default 30% preview; reading to the preview's end opens the member gate.
            compose.waitFor(hasText("共 3 节"))
            compose.waitFor(hasText("限制期"))
            scrollDown("article_preview_list")
            compose.waitFor(hasTestTag("article_preview_end"))
            assertTrue(gone("重新引入期"))
            compose.waitFor(hasText("还有 2 节会员内容"))
            compose.tap("继续浏览")
            compose.tapTag("back_btn")

            compose.tap("外出就餐小贴士")
            compose.waitFor(hasTestTag("article_preview_list"))
            compose.await { scrollDown("article_preview_list"); "eating-out" in events("article_complete") }
            assertTrue(gone("免费预览已结束"))
        }
    }

    @Test
    fun j23_hubNarrowsByCategoryAndSearchAndMarksMembersOnlyArticles() {
        editStub { it.put("membershipGates", JSONObject().put("premiumArticleIds", JSONArray().put("three-phases"))) }
        backend.signIn("browse@example.com")
        // The hub marks locks from the gates the app has loaded when its list loads, as the start's sync loads them.
        val graph = backend.app.generatedComponent() as com.prirozo.app.ApplicationComponentImpl
        kotlinx.coroutines.runBlocking { graph.membershipRepositoryProvider.get().refreshConfig("Bearer " + graph.authRepositoryProvider.get().getStoredSession()!!.token) }
        open("knowledge_hub").use {
            compose.tap(hasText("基础知识") and hasAnyAncestor(hasTestTag("knowledge_categories")))
            compose.waitFor(hasTestTag("knowledge_article_fodmap-basics"))
            assertTrue(gone("外出就餐小贴士"))
            assertTrue(compose.onAllNodes(hasTestTag("knowledge_lock_fodmap-basics")).fetchSemanticsNodes().isEmpty())
            compose.onAllNodes(hasTestTag("knowledge_search")).onFirst().performTextInput("阶段")
            compose.waitFor(hasTestTag("knowledge_lock_three-phases"))
            assertTrue(compose.onAllNodes(hasTestTag("knowledge_article_fodmap-basics")).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun j24_nonMemberPlaysTheFreeCourseDayToTheEndAndTheNextDayAsksForMembership() {
        editStub { it.put("membershipGates", JSONObject().put("gutBrainTrainingGate", JSONObject().put("requiresMember", true).put("freePreviewCount", 2))) }
        val uid = backend.signIn("course@example.com")
        open("gut_brain_training").use {
            compose.tap("认识肠脑轴")
            // The intro and week 1's first day are free; the first day plays as soon as its audio is ready.
            compose.tap("D1")
            compose.waitFor(hasTestTag("training_ring"))
            // A fresh repository a round: each keeps the map it first read.
            compose.await { (GutBrainProgressRepository(backend.app).loadProgress()["w1d1"] ?: 0.0) >= 1.0 }
            compose.await { events("audio_complete", uid) == listOf("gbt_w1_d1") }
            // The finished day offers its play button again (to replay), not a spinner.
            compose.waitFor(hasContentDescription("播放") and hasAnyAncestor(hasTestTag("training_play")))
            compose.tapTag("training_close")
            // The course's third day is past the two free ones.
            compose.tap("D2")
            compose.waitFor(hasText("会员中心"))
        }
    }

    @Test
    fun j25_relaxationHubLeadsToAnAcuteToolThatPlaysFromTheServer() {
        backend.signIn("acute@example.com")
        open("relaxation_hub").use {
            compose.waitFor(hasTestTag("relaxation_hub"))
            compose.tap("急性工具包")
            compose.waitFor(hasTestTag("gbt_acute_tools"))
            compose.tap("急便感 SOS")
            compose.tapTag("acute_play")
            compose.await { "AC-2" in events("audio_complete") }
        }
    }

    @Test
    fun j26_breathingListOpensATechniqueAndTheSessionStarts() {
        backend.signIn("breath@example.com")
        open("breathing_list").use {
            compose.tap("4-7-8 舒缓呼吸")
            compose.waitFor(hasText("准备好了吗"))
            compose.tapTag("breathing_start")
            compose.waitFor(hasTestTag("breathing_stop"))
            compose.await { "controlled_478" in events("audio_play") }
        }
    }

    @Test
    fun j27_eatingOutGuideMovesToTheNextScene() {
        backend.signIn("out@example.com")
        open("eating_out").use {
            compose.waitFor(hasText("火锅店攻略"))
            compose.tap("下一步")
            compose.await { gone("火锅店攻略") }
        }
    }
}
