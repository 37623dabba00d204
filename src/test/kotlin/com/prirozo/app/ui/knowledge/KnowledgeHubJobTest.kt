package com.prirozo.app.ui.knowledge

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ui.knowledge.ArticleListState
import app.ui.knowledge.SuccessState
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.analytics.ContentAnalyticsRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.di.AppModule
import com.prirozo.app.ui.settings.SettingsStub
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J23: the hub lists the articles with the gated ones locked; a locked article opens as a preview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KnowledgeHubJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun setGates(gates: JSONObject) {
        val json = JSONObject(Files.readString(stub.dataFile)).put("membershipGates", gates)
        Files.writeString(stub.dataFile, json.toString())
        Files.setLastModifiedTime(stub.dataFile, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 2_000))
    }

    @Test
    fun hubListsArticlesLocksGatedOnesAndDetailShowsAPreview() {
        val s = SettingsStub(stub)
        setGates(JSONObject().put("premiumArticleIds", org.json.JSONArray().put("three-phases")))
        val userId = s.register("hub@example.com", "secret1").user.id
        val content = ContentRepository(context, AppModule.provideJson())
        val membership = MembershipRepository(context, s.api, s.auth)
        runBlocking { membership.refresh(userId) }

        val hub = KnowledgeHubViewModel(content, s.auth, ChallengeRepository(context, s.auth), membership)
        s.awaitMain { hub.lockedArticleIds.value.isNotEmpty() }
        val list = hub.state.value as ArticleListState.Success
        assertEquals(listOf("fodmap-basics", "three-phases", "eating-out", "gut-brain"), list.articles.map { it.id })
        // Titles come from the device language's file (English here), not from the zh-Hans base.
        assertEquals("The three phases of the diet", list.articles[1].title)
        assertEquals(setOf("three-phases"), hub.lockedArticleIds.value)

        val detail = ArticleDetailViewModel(
            SavedStateHandle(mapOf("articleId" to "three-phases")), content, membership,
            ContentAnalyticsRepository(s.api, s.auth),
        )
        s.awaitMain { detail.state.value is SuccessState }
        val shown = detail.state.value as SuccessState
        // Three sections at the default 30% preview: ceil(0.9) = 1 section is visible.
        assertTrue(shown.locked)
        assertEquals(1, shown.visibleSectionCount)
    }

    @Test
    fun previewPercentIsClampedForNonMembersAndFullForMembers() {
        val s = SettingsStub(stub)
        setGates(JSONObject().put("articleGates", JSONObject()
            .put("a", JSONObject().put("requiresMember", true).put("previewPercent", 5))
            .put("b", JSONObject().put("requiresMember", true).put("previewPercent", 95))))
        val userId = s.register("percent@example.com", "secret1").user.id
        val membership = MembershipRepository(context, s.api, s.auth)
        runBlocking {
            membership.refresh(userId)
            assertEquals(10, membership.getArticlePreviewPercent("a"))
            assertEquals(80, membership.getArticlePreviewPercent("b"))
            assertEquals(30, membership.getArticlePreviewPercent("not-gated"))
            stub.setPaid(userId)
            membership.refresh(userId)
            assertEquals(100, membership.getArticlePreviewPercent("a"))
        }
    }
}
